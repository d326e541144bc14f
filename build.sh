#!/bin/sh -e
mvn -q dependency:copy-dependencies
cd target
npm pack -q @capacitor/android@6.2.1 | xargs tar xzf
c=package/capacitor/src/main
m=../src/main
for a in dependency/*.aar; do
    unzip -qo $a -d $a.d
    unzip -qo $a.d/classes.jar -d classes
    p=$p:$(grep -o 'package="[^"]*' $a.d/AndroidManifest.xml | cut -c10-)
done
for r in dependency/*.d/res $c/res $m/res; do aapt2 compile --dir $r -o $((i+=1)).zip; done
awk -F'[ ;]+' '/class/{t=$6} /=/{if (t == "style") gsub("_", ".", $5); print "com.elravex.app:" t "/" $5 " = " $7}' \
    $m/java/com/elravex/app/R.java > ids.txt
aapt2 link -o app.ap_ -I dependency/android-all-*.jar --manifest $m/AndroidManifest.xml --stable-ids ids.txt \
    -A $m/assets -A $c/assets --java gen --custom-package com.getcapacitor.android --extra-packages ${p#:} *.zip
javac -d classes -cp "classes:dependency/*" $(find $c/java gen -name '*.java')
cd ..
mvn -q test -Dmaven.compiler.source=17 -Dmaven.compiler.target=17
