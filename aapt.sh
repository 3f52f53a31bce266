#!/bin/bash
# Unpacks each AAR's classes into target/classes and its res for aapt, then makes R classes and
# the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/aar-x; mkdir -p $T/aar-x $T/classes $T/generated-sources/r
resargs=(); pkgs=()
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-x/$n; mkdir -p $d
  (cd $d && jar xf "../../../$a")
  [ -f $d/classes.jar ] && (cd $T/classes && jar xf "../aar-x/$n/classes.jar")
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then resargs+=(-S $d/res); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pkgs+=($p)
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.bravera.dorrizo
P
find $T/generated-sources/r -name R.java > $T/r-files.txt
javac -nowarn -d $T/classes @$T/r-files.txt
