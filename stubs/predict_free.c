/*
 * Stand-in for the charging detector library /c/libpredict_free.so, which cannot be had here.
 * Not the real detector: a reading is 3 power values then the current samples, and it counts as
 * charging when the current's peak absolute value is over 100 and more than twice the last one's.
 * Built and installed by install.sh.
 */
#include <stdlib.h>

#define POWER_VALUES 3
#define SAMPLES 128
#define CHARGING_PEAK 100

static int peak(const int *reading, int count) {
	int max = 0;
	for (int i = POWER_VALUES; i < count; i++) {
		int value = abs(reading[i]);
		if (value > max) {
			max = value;
		}
	}
	return max;
}

/* 1 when the current reading shows charging against the last one, else 0 */
int charging(const int *last, int last_count, const int *current, int current_count) {
	int now = peak(current, current_count);
	return now > CHARGING_PEAK && now > 2 * peak(last, last_count);
}

int current_detection(int *last, int *current) {
	return charging(last, POWER_VALUES + SAMPLES, current, POWER_VALUES + SAMPLES);
}
