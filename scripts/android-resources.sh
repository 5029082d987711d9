#!/usr/bin/env bash
# Android step of the Maven build, run by exec-maven-plugin in generate-sources.
#
# Usage: android-resources.sh BASEDIR TARGETDIR [MAIN_CLASSES_DIR|skip]
#   MAIN_CLASSES_DIR  where the classes of compile-scope AARs go (default TARGETDIR/classes; "skip": nowhere,
#                     for a module that gets them from a sibling jar module instead)
# Reads TARGETDIR/android/aars-main.txt and aars-test.txt (':'-separated AAR paths in dependency order,
# written by maven-dependency-plugin:build-classpath with includeTypes=aar, scope compile resp. test).
# Does:
#   1. unpacks every AAR into TARGETDIR/android/aar/NN-<name>/
#   2. unzips classes.jar (+ libs/*.jar) of compile-scope AARs into MAIN_CLASSES_DIR,
#      of test-only AARs (androidx.test:monitor, ... from Robolectric) into TARGETDIR/test-classes
#   3. if BASEDIR/src/main/AndroidManifest.xml exists: aapt (Debian's aapt 1, linked against the API 29
#      framework-res.apk) packages src/main/res + every compile-scope AAR's res/ (+ src/main/assets) into
#      TARGETDIR/android/resources.ap_ and writes R.java for the app package and for every AAR package
#      with resources (--extra-packages) into TARGETDIR/generated-sources/aapt
#   4. writes TARGETDIR/test-classes/com/android/tools/test_config.properties for Robolectric
#   5. stages src/main/java + stubs/src/main/java into TARGETDIR/staged-sources (the compile source root),
#      leaving out what BASEDIR/build-excludes.txt names (glob patterns relative to a source root)
# Needs: bash, unzip (else falls back to the JDK's jar), aapt + android-framework-res (Debian packages).
set -euo pipefail
base=$1
target=$2
main_classes=${3:-$target/classes}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
out=$target/android
manifest=$base/src/main/AndroidManifest.xml
gen=$target/generated-sources/aapt

unzip_to() { # ZIP DIR
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

staged=$target/staged-sources
rm -rf "$staged"
mkdir -p "$staged"
for root in "$base/src/main/java" "$base/stubs/src/main/java"; do
  [ -d "$root" ] && cp -r "$root/." "$staged/"
done
if [ -f "$base/build-excludes.txt" ]; then
  shopt -s globstar nullglob
  while read -r pattern; do
    pattern=${pattern%%#*}
    pattern=${pattern//[[:space:]]/}
    [ -n "$pattern" ] || continue
    for f in "$staged"/$pattern; do rm -rf "$f"; done
  done < "$base/build-excludes.txt"
  shopt -u globstar nullglob
fi

IFS=: read -r -a main_aars < "$out/aars-main.txt" || true
IFS=: read -r -a test_aars < "$out/aars-test.txt" || true

rm -rf "$out/aar" "$gen"
mkdir -p "$out/aar" "$target/test-classes"

res_args=(-S "$base/src/main/res")   # first -S wins: app, then AARs in dependency order (dependents first)
packages=()
i=0
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  dir=$out/aar/$(printf %02d $i)-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip_to "$aar" "$dir"

  dest=$target/test-classes
  is_main=false
  for m in "${main_aars[@]}"; do
    if [ "$m" = "$aar" ]; then is_main=true; dest=$main_classes; fi
  done
  if [ "$dest" != skip ]; then
    mkdir -p "$dest"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip_to "$jar" "$dest"; fi
    done
  fi

  if $is_main && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    # aapt 1 rejects three things that aapt2-era AARs contain; rewrite them:
    #   <id name="x"/>                                  -> <item type="id" name="x"/>
    #   <attr format="float" name="android:alpha"/>      -> <attr name="android:alpha"/>  (framework attr + format)
    #   "@id/x" used in a layout before its "@+id/x"     -> "@+id/x"
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  # a library with a non-empty R.txt was compiled against an R class in its own package (also libraries
  # without res/ of their own: their R.txt lists their dependencies' resources): generate one
  if $is_main && [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# a library jar's manifest is not a class; keep target/classes free of it
rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"

if [ ! -f "$manifest" ]; then
  echo "android-resources: ${#test_aars[@]} AARs unpacked (no $manifest: no aapt)"
  exit 0
fi
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$gen" "$target/test-classes/com/android/tools"

app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)
assets=$base/src/main/assets
asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")
extra_args=()
[ ${#packages[@]} -gt 0 ] && extra_args=(--extra-packages "$(IFS=:; echo "${packages[*]}")")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$gen" "${extra_args[@]}" \
  -F "$out/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_merged_assets=$assets
android_custom_package=$app_package
EOF
echo "android-resources: ${#test_aars[@]} AARs; R for $app_package + ${#packages[@]} library packages; $out/resources.ap_"
