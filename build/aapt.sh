#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and runs aapt once: R for the app and every library, and
# the resource apk (with the assets) that Robolectric reads.
set -e
t=target; x=$t/aar/x; mkdir -p $x $t/classes $t/test-classes $t/generated-sources/r
res=(); pkgs=
for a in $t/aar/test/*.aar; do
  n=$(basename "$a" .aar); d=$x/$n
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  out=$t/test-classes; [ -f "$t/aar/main/$n.aar" ] && out=$t/classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  [ "$out" = $t/classes ] || continue
  if [ -d "$d/res" ]; then
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g'
    res+=(-S "$d/res")
  fi
  pkgs=$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J $t/generated-sources/r --extra-packages "$pkgs" -F $t/resources.ap_
