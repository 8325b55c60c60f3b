#!/usr/bin/env bash
# Builds the charging detector stand-ins (predict_free.c, predict.c) with gcc and installs them
# where the program loads them: /c/libpredict_free.so and /root/svm_detection_c/predict.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p /c /root/svm_detection_c
gcc -O2 -Wall -shared -fPIC -o /c/libpredict_free.so predict_free.c
gcc -O2 -Wall -o /root/svm_detection_c/predict predict.c predict_free.c
echo "installed /c/libpredict_free.so and /root/svm_detection_c/predict"
