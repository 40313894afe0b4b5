#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here (called by the pom in generate-sources):
#  1. each AAR (copied to target/aar-files by the pom) is unpacked; its classes (target/aars/*/classes.jar, libs/*.jar) go into target/classes,
#     so that they are on the compile and the test class path;
#  2. Debian's aapt makes R (the app's package and each library's) from src/main/res plus the AARs' res,
#     and packages the resources for Robolectric's binary mode (target/resources.ap_);
#  3. com/android/tools/test_config.properties tells Robolectric where they are;
#  4. the stand-ins' sources (stubs/*/) join the compiled sources, and the stand-in native library (stubs/native) is built into target/native.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/native $T/compiled-src

# each folder of stubs/ (but the C source in stubs/native) is a source root beside src/main/java
for d in stubs/*/; do
  [ "$d" = stubs/native/ ] || cp -r "$d". $T/compiled-src/
done
# the pom's left-out list names files by their path in the package tree: it holds for stubs/ too
sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' pom.xml | while read -r f; do rm -f "$T/compiled-src/$f"; done

for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$f" -d "$d"; }
done
# aapt v1 reads no <id name=".."/> tag in values: write it as the item it stands for
grep -rl --include='*.xml' '<id name=' $T/aars/*/res/values* 2>/dev/null | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' || true
for aar in $T/aars/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && { unzip -o -q "$jar" -d $T/classes 2>/dev/null || true; }
  done
done

res_args=(); pkgs=()
for aar in $T/aars/*/; do
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res_args+=(-S "$aar"res)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
  fi
done
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${asset_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $T/resources.ap_

mkdir -p $T/classes/com/android/tools
base=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$T/resources.ap_
android_custom_package=diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary
PROPS

jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" stubs/native/native-lib.c -o $T/native/libnative-lib.so
