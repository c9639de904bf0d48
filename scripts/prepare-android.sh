#!/usr/bin/env bash
# generate-sources step of the Maven build (see pom.xml): AAR classes and resources, aapt, R classes.
# Usage: prepare-android.sh <build dir>   (run from the project root; Maven passes ${project.build.directory})
set -euo pipefail
out=$(mkdir -p "$1" && cd "$1" && pwd)
manifest=$(realpath src/main/AndroidManifest.xml)
framework=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do command -v $tool >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. Unpack AARs; classes to classes/ (test-only AARs to test-classes/); patch main AARs' res for aapt v1.
unpacked=$out/aar
mkdir -p "$unpacked" "$out/classes" "$out/test-classes"
main_res=()
for aar in "$out"/aar-files/all/*.aar; do
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  if [ -f "$out/aar-files/main/$name.aar" ]; then classes=$out/classes; main=1; else classes=$out/test-classes; main=0; fi
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; rm -f "$classes/.aar-$name"
    if [ $main = 1 ] && [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
        -e 's|<id name="\([^"]*\)"[[:space:]]*></id>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's|="@id/|="@+id/|g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$classes/.aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi; done
    touch "$classes/.aar-$name"
  fi
  if [ $main = 1 ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then main_res+=(-S "$dir/res"); fi
done

# 2. aapt once for the app and all library resources.
gen=$out/generated-sources/aapt; symbols=$out/aapt-symbols
rm -rf "$gen" "$symbols"; mkdir -p "$gen" "$symbols"
aapt package -f -m --auto-add-overlay -M "$manifest" -S src/main/res "${main_res[@]}" \
  -I "$framework" -J "$gen" -F "$out/resources.ap_" --output-text-symbols "$symbols"

# 3. One R class per library package: its AARs' R.txt symbols with the app's final ids.
app_package=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
declare -A rtxt=()
for aar in "$out"/aar-files/main/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar); [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ]; then rtxt[$pkg]+=" $dir/R.txt"; fi
done
for pkg in "${!rtxt[@]}"; do
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); final[$2 " " $3] = v; next }
    ($2 " " $3) in final && !seen[$2 " " $3]++ {
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " final[$2 " " $3] ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' "$symbols/R.txt" ${rtxt[$pkg]} > "$gen/${pkg//.//}/R.java"
done

# 4. Tell Robolectric where the manifest and the linked resources are.
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$app_package
PROPS
