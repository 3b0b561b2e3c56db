#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml), after maven-dependency-plugin copied every AAR
# of the dependency tree to target/aars/{main,test}.
#  - unzips each AAR; its classes.jar (and libs/*.jar) go into target/classes, or target/test-classes for
#    test-scope AARs
#  - runs Debian's aapt over the app's res and every AAR's res: R.java (final ids) for the app package and
#    each library package with a non-empty R.txt, plus the resources apk
#  - writes com/android/tools/test_config.properties, which Robolectric reads
# Needs: apt-get install -y aapt android-framework-res ; a JDK (for `jar`).
set -euo pipefail
BASEDIR=$1; TARGET=$2; FRAMEWORK_RES=$3
AARS=$TARGET/aars
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT" "$CLASSES" "$TEST_CLASSES/com/android/tools"

res_args=(-S "$BASEDIR/src/main/res")   # the first -S wins; later ones are overlays
extra_pkgs=()
while IFS= read -r aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$aar")
  case "$aar" in
    "$AARS"/test/*) dest=$TEST_CLASSES ;;
    *)              dest=$CLASSES ;;
  esac
  [ -f "$d/classes.jar" ] && (cd "$dest" && jar xf "$d/classes.jar")
  for j in "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$dest" && jar xf "$j")
  done
  [ "$dest" = "$TEST_CLASSES" ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    extra_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < <(find "$AARS" -name "*.aar" | sort)
rm -rf "$CLASSES/META-INF" "$TEST_CLASSES/META-INF"

extra=$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_"

# No manifest merger: the app's manifest is the merged one.
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
