# Run by exec-maven-plugin in generate-sources (cwd = project basedir).
# Input: target/aar/*.aar (copied there by maven-dependency-plugin:copy-dependencies).
# 1. unzips each AAR; its classes.jar (+ libs/*.jar) goes into target/classes so it is on the
#    compile and test class path;
# 2. compiles src/main/res + every AAR's res/ with Debian's aapt into target/resources.ap_ and
#    generates R.java for the app and for every library package that has an R.txt;
# 3. writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
set -euo pipefail
T=target
rm -rf $T/aar/x $T/generated-sources/r
mkdir -p $T/aar/x $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=(-S src/main/res)   # app first: leftmost -S wins
pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar/x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
rm -rf $T/classes/META-INF
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" ${assets[@]+"${assets[@]}"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
