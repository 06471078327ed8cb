#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Steps:
#  1. unpack every AAR listed by dependency:build-classpath (aars-main.txt, aars-test.txt) and
#     extract its classes.jar and libs/*.jar into target/classes (main) or target/test-classes
#     (test-only AARs), where javac, kotlinc and surefire find them;
#  2. run Debian's aapt over src/main/res + the AARs' res/ folders: R.java for the app package
#     and for every AAR package that has resources (--extra-packages), and target/resources.ap_;
#  3. write com/android/tools/test_config.properties for Robolectric (binary resources).
# usage: android-prepare.sh <basedir> <builddir> <local-repo> <app-package>
set -euo pipefail
BASE=$1 T=$2 REPO=$3 PKG=$4
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

RES_ARGS=() PKGS=()
unpack() {   # $1 = list written by dependency:build-classpath, $2 = where the classes go, $3 = main|test
  local list aar rel dir jar p
  [ -s "$1" ] || return 0
  IFS=: read -r -a list < "$1" || true   # no trailing newline: read returns 1
  for aar in "${list[@]}"; do
    [ -n "$aar" ] || continue
    rel=${aar#"$REPO"/}; dir=$T/aar/$(dirname "$rel" | tr '/' '_')   # group_artifact_version: unique
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; touch "$dir/.unpacked"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
    [ "$3" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then          # the library has resources, so its code uses <its package>.R
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
    fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools"
unpack "$T/aars-main.txt" "$T/classes" main
unpack "$T/aars-test.txt" "$T/test-classes" test

PKGS+=(com.aertrakconsumerapp.whitelabel)   # the application id, which some files import R from
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
APK=$T/resources.ap_
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$APK"
rm -f "$T/generated-sources/r/${PKG//.//}/Manifest.java"   # the project keeps its own Manifest.java

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$PKG
PROPS
echo "android-prepare: $(( ${#RES_ARGS[@]} / 2 )) AAR res folders; R.java for $PKG and ${EXTRA//:/ }"
