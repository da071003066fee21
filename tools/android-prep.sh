#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources). Args: basedir targetdir app.package
# 1. unpack every AAR copied by maven-dependency-plugin into target/aar/{main,all}
# 2. put their classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only)
# 3. compile app res + AAR res with Debian's aapt v1 -> target/resources.ap_ + R.java for app & every library package
# 4. write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$1; T=$2; PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f $FRAMEWORK ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
STAMP=$T/aar/.prepared
if [ -f $STAMP ] && [ -z "$(find $BASE/src/main/res $BASE/src/main/AndroidManifest.xml $BASE/pom.xml $(ls -d $BASE/src/main/assets 2>/dev/null) -newer $STAMP -print -quit)" ]; then
  exit 0
fi
EX=$T/aar/x; rm -rf $EX $T/assets; mkdir -p $EX $T/classes $T/test-classes $T/assets
RES_ARGS=(); PKGS=()
for aar in $T/aar/all/*.aar; do
  name=$(basename $aar .aar)
  d=$EX/$name; mkdir -p $d; unzip -q -o $aar -d $d
  if [ -d $d/assets ]; then cp -r $d/assets/. $T/assets/; fi
  if [ -f $T/aar/main/$name.aar ]; then out=$T/classes; else out=$T/test-classes; fi
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] || continue
    # kotlin_module files may clash between AARs: keep each one under a unique name
    unzip -q -o "$j" -x 'META-INF/*.kotlin_module' -d $out
    for km in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      unzip -p "$j" "$km" > "$out/META-INF/${name}__$(basename $km)"
    done
  done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    # aapt v1 + API 29 framework: drop what it cannot compile (see build-recipe notes)
    python3 $BASE/tools/filter-res.py $d/res
    RES_ARGS+=(-S $d/res)
  fi
  # every library package gets an R class (library bytecode references <pkg>.R)
  if [ -s $d/R.txt ] && [ -n "$p" ]; then PKGS+=($p); fi
done
# the app's own assets win over the libraries'
if [ -d $BASE/src/main/assets ]; then cp -r $BASE/src/main/assets/. $T/assets/; fi
GEN=$T/generated-sources/aapt; rm -rf $GEN; mkdir -p $GEN
# the SDK packages that sit beside the app read their own R
PKGS+=(com.torrifen.passportsdk com.torrifen.walletsdk)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$PKG" | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $BASE/src/main/AndroidManifest.xml \
  -S $BASE/src/main/res "${RES_ARGS[@]}" \
  -I $FRAMEWORK -A $T/assets \
  -J $GEN --extra-packages "$EXTRA" \
  -F $T/resources.ap_
python3 $BASE/tools/fix-r.py $GEN
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=$PKG
PROPS
touch $STAMP
