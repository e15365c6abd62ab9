#!/bin/bash
# Build step (run by pom.xml): unpacks the AARs that Maven copied to target/aars (classes.jar into
# target/classes, or target/test-aar-classes for test-only ones) and runs Debian's aapt over
# src/main/res and every AAR's res/, writing every R.java and the resource APK for Robolectric.
set -euo pipefail
base=$1; target=$2
work=$target/aar-unpacked; rout=$target/generated-sources/r
mkdir -p "$work" "$target/classes" "$target/aar-classes" "$target/test-aar-classes" "$rout"
res=(); pkgs=""
for a in "$target"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$work/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; (cd "$d" && unzip -q -o "$a")
    # aapt1 refuses a format on android: attrs inside declare-styleable, and <id> tags
    [ -f "$d/res/values/values.xml" ] && sed -i -E \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\/>/d' "$d/res/values/values.xml"
  fi
  dest=$target/aar-classes
  case $n in monitor-*) dest=$target/test-aar-classes ;; esac
  [ -f "$d/classes.jar" ] && (cd "$dest" && unzip -qq -o "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  # Kotlin finds the top-level functions of an AAR (core-ktx edit {}, ...) only through its .kotlin_module file
  [ -f "$d/classes.jar" ] && (cd "$dest" && unzip -qq -o "$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || true)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=":$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  fi
done
cp -r "$target/aar-classes/." "$target/classes/"
# the project's own module R classes that the code imports
modules=com.android.wallpaper:com.galnerel.edit.studio:com.welrovan.os14:com.welrovan.select:com.welrovan.sidebar:com.welrovan.theme:com.welrovan.theme.app:com.welrovan.theme.store:com.welrovan.toolboxlib:com.tcg.libgdxwallpaper
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${modules}${pkgs}" -J "$rout" -F "$target/resources.ap_"
# a package whose first-commit sources hold their own top-level R$styleable keeps it: drop the generated one
for f in $(cd "$base/src/main/java" && find . -name 'R$styleable.java'); do
  r=$rout/$(dirname "$f")/R.java
  [ -f "$r" ] && sed -i '/^    public static final class styleable {/,/^    }/d' "$r"
done
# core's colour-state-list parser reads android:lStar, which this framework (API 29) lacks: it reads core's own lStar
grep -rl 'ColorStateListItem_lStar' "$rout" | xargs -r sed -i -E \
  's#^(\s*public static (final )?int) ColorStateListItem_lStar( ?= ?[0-9]+;)#&\n\1 ColorStateListItem_android_lStar\3#'
true
