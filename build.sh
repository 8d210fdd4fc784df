#!/bin/sh -e
C=node_modules/@capacitor/android/capacitor/src/main
D=target/dependency
npm ci
mvn -q dependency:copy-dependencies
for a in $D/*.aar; do unzip -qo $a -d ${a%.aar}; done
sed -i 's/<id \(.*\)\/>/<item type="id" \1\/>/' $D/*/res/values/values.xml
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S $C/res $(printf ' -S %s' $D/*/res) -A src/main/assets -A $C/assets \
  -I $D/android-all-*.jar -F target/app.ap_ -J target --custom-package com.getcapacitor.android \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $D/*/AndroidManifest.xml | paste -sd:)
CP=target/classes:src/test/resources:$(echo $D/*.jar $D/*/classes.jar | tr ' ' :)
javac -d target/classes -cp $CP $(find src $C/java target -name '*.java')
java -cp $CP org.junit.runner.JUnitCore net.bravitra.quran.MainActivityTest
