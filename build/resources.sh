#!/usr/bin/env bash
# Part of the Maven build (pom.xml, generate-sources): unpacks each AAR that Maven fetched into
# target/aars (its classes where the compilers and the tests read them, its res/ for aapt), then
# packages the app's res with the AARs' res using Debian's aapt, writes R.java for the app and for
# each library package that has resources, and tells Robolectric where the resource apk is.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar-unpacked
gen=$target/generated-sources/r
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$gen"
res=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  out=$target/classes
  case $name in monitor-*|espresso-idling-resource-*) out=$target/test-classes ;; esac
  if [ ! -f "$dir/.done" ] || [ ! -f "$out/.$name" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # the API 29 framework that aapt links against lacks the attributes of newer API levels;
      # the layouts of API 31+ (Glance's widget layouts, which it picks by API level) use none
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?' ! -name 'layout-v3*' -exec rm -rf {} +
      # aapt 1 reads no <id name=".."/> shorthand, and API 29 has no android:lStar (API 31)
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>##g' {} +
    fi
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    touch "$dir/.done" "$out/.$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^ru\.solvonia\.gosha$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ru.solvonia.gosha
PROPS
