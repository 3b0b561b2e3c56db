package com.fenvelor.kisanapp.model.updatefamily;

import com.fenvelor.kisanapp.model.RequestData;

/**
 * The family update list's request: the same village keys as the other lists.
 */
public class RequestModel extends RequestData {
}
