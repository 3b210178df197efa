#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aar/{main,test}: unpacks their
# classes onto the class paths, then links the app's resources with theirs (Debian's aapt v1) into
# target/app.ap_ for Robolectric, writing each library's R class under target/r.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/r
mkdir -p $t/aar-x $t/r
res=() pkgs=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
  classes=$t/classes
  [[ $aar == $t/aar/test/* ]] && classes=$t/test-classes
  x=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $classes
  done
  if [[ $aar == $t/aar/main/* && -n "$(ls -A "$x/res" 2>/dev/null)" ]]; then
    # aapt v1 reads neither <id name="x"/> nor android:lStar (API 31).
    find "$x/res" -name '*.xml' -exec perl -pi -e \
      's/<id name=/<item type="id" name=/g; s/\s*android:lStar="[^"]*"//g; $_ = "" if /<attr name="android:lStar"/' {} +
    res+=(-S "$x/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/app.ap_ -J $t/r \
  --custom-package "${pkgs[0]}" --extra-packages "$extra"
rm -rf $t/r/androidx/cardview
# androidx.core reads R.styleable.ColorStateListItem_android_lStar at SDK 31+: put android.R.attr.lStar
# back at its sorted place (after the framework attributes) and shift the later indices.
find $t/r -name R.java -exec perl -0pi -e \
  's/(int\[\] ColorStateListItem = \{[^}]*?)(0x7f)/${1}0x01010647, $2/;
   s/(int ColorStateListItem_(?!android_)\w+ = )(\d+)/$1.($2+1)/ge;
   s/(\n(\s*)public static final int ColorStateListItem_android_alpha = 1;)/$1\n$2public static final int ColorStateListItem_android_lStar = 2;/' {} +
