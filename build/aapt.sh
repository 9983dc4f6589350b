#!/usr/bin/env bash
# Unzips the AARs onto the class paths and makes R and the resource package with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/aar-test-classes $T/aar $T/generated-sources/r
pkgs=(); res=()
for scope in main test; do
    out=$T/classes; [ $scope = test ] && out=$T/aar-test-classes
    for a in $T/aar-$scope/*.aar; do
        [ -e "$a" ] || continue
        [ $scope = test ] && [ -e "$T/aar-main/$(basename "$a")" ] && continue
        d=$T/aar/$(basename "$a" .aar)
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d $out 2>/dev/null || [ $? -le 1 ]; }
        done
        [ $scope = main ] || continue
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs+=("$p")
        [ -d "$d/res" ] && res+=(-S "$d/res")
    done
done
# The font that calligraphy's default path names is a copy of the machine's DejaVu Sans.
mkdir -p $T/assets/fonts && cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf $T/assets/fonts/micro.ttf
echo ":$(realpath $T)/classes" >> $T/cp.txt; tr -d '\n' < $T/cp.txt > $T/cp.tmp && mv $T/cp.tmp $T/cp.txt
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -A $T/assets -F $T/resources.ap_
