#!/usr/bin/env bash
# 1. Unpacks every AAR copied by maven-dependency-plugin into target/aars/{main,test}/*.aar:
#    classes.jar (+ libs/*.jar) of main AARs -> target/classes, of test-only AARs -> target/test-classes,
#    so kotlinc, javac and surefire all see them (the output directory is always on Maven's class paths).
#    META-INF/*.kotlin_module files must come along: kotlinc needs them to find top-level functions.
# 2. Runs Debian's aapt (v1) over the app's res/ plus the res/ of every unpacked AAR:
#  - target/generated-sources/r : R.java for cn.elmetro.zlddb and for every library package (--extra-packages)
#  - target/aapt/resources.ap_  : binary resource package (resources.arsc + compiled XML + manifest) for Robolectric
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${ANDROID_ALL_JAR:?}" "${FRAMEWORK_APK:?}"
MIN_SDK="${MIN_SDK:-24}"; TARGET_SDK="${TARGET_SDK:-34}"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "$FRAMEWORK_APK missing: apt-get install -y android-framework-res" >&2; exit 1; }
unpack_aars() { # $1 = dir with *.aar, $2 = class output dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$2" && jar xf "$j"); fi
      done
      rm -f "$2/META-INF/MANIFEST.MF"
      if [ -d "$d/res" ]; then find "$d/res" -name '*.xml' | perl "$BASEDIR/build-tools/aapt1-compat.pl"; fi
    fi
  done
}
unpack_aars "$BUILD_DIR/aars/main" "$CLASSES_DIR"
unpack_aars "$BUILD_DIR/aars/test" "$TEST_CLASSES_DIR"

OUT="$BUILD_DIR/aapt"; GEN="$BUILD_DIR/generated-sources/r"
mkdir -p "$OUT"; rm -rf "$GEN"; mkdir -p "$GEN"

# framework resources newer than API 29 (android:lStar, system_* colors, ...), same IDs as android-all
bash "$BASEDIR/build-tools/android-ext.sh" "$ANDROID_ALL_JAR" "$FRAMEWORK_APK" "$OUT"

res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
for d in $(ls -d "$BUILD_DIR"/aars/main/*/ | sort); do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "${d%/}/res")
  fi
  # every library gets its own R class (even without res/ it may reference transitive resources via R.txt)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -A "$BASEDIR/src/main/assets" \
  "${res_args[@]}" \
  -I "$FRAMEWORK_APK" -I "$OUT/android-ext.apk" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$OUT/resources.ap_" 2> "$OUT/aapt.log" || { grep -v -e '^ResourceType W' -e '^warning: Package not found for resource #0101' "$OUT/aapt.log" >&2; exit 1; }
grep -v -e '^ResourceType W' -e '^warning: Package not found for resource #0101' "$OUT/aapt.log" >&2 || true
