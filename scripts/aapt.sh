#!/usr/bin/env bash
# 构建的 Android 一步：解开 target/aars 里的 AAR（classes.jar 进 classes，res 给 aapt），
# 再用 Debian 的 aapt 生成 R.java 和 Robolectric 读的 resources.ap_（连同 src/main/assets）。
# 参数：--extra-packages 用的 AAR 包名，以冒号分隔。
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/aar $t/generated-sources/r
res=()
for f in $t/aars/*.aar; do
    n=$(basename "$f" .aar)
    d=$t/aar/$n
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$f" -d "$d"
        # aapt 读不懂 <id name=".."/> 的简写
        find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' {} +
    fi
    case "$n" in
        monitor-*|espresso-idling-resource-*) out=$t/test-classes ;;
        *) out=$t/classes ;;
    esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qq -o "$j" -x 'module-info.class' 'META-INF/*' -d $out >/dev/null 2>&1 || true
    done
    [ -d "$d/res" ] && [ "$out" = $t/classes ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$1"
