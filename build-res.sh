#!/bin/sh
# Unpacks the AAR libraries (classes into the build's classes, res for aapt) and has Debian's aapt
# make R and the resource package. Called by Maven at generate-sources with the build directory and
# jarjar's classpath: SmartRefreshLayout's classes (refresh-*), built against the old support
# library, are moved to AndroidX by jetify.rules, as Gradle's jetifier would do.
set -e
out="$1"
jarjar="$2"
cd "$(dirname "$0")"
res=""
for d in src/main/res stubs/res; do [ -d "$d" ] && res="$res -S $d"; done
for aar in "$out"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    case "$dir" in */refresh-*)
      java -cp "$jarjar" org.pantsbuild.jarjar.Main process jetify.rules "$dir/classes.jar" "$dir/jetified.jar"
      mv "$dir/jetified.jar" "$dir/classes.jar" ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
  fi
  [ -d "$dir/res" ] && res="$res -S $dir/res"
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages androidx.appcompat:androidx.appcompat.resources:androidx.cardview:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core:com.bumptech.glide:com.google.android.material:com.qmuiteam.qmui:androidx.recyclerview:com.scwang.smart.refresh.footer.classics:com.scwang.smart.refresh.header.classics:com.scwang.smart.refresh.layout.kernel:androidx.swiperefreshlayout:androidx.transition:com.blankj.utilcode:androidx.viewpager2 \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
