/*
 * Stand-in for the charging predictor program /root/svm_detection_c/predict, which cannot be had
 * here. Not the real model: usage `predict INPUT OUTPUT`; INPUT holds two lines of comma-separated
 * integers (the last reading, then the current one, each 3 power values then the current
 * samples); the answer of predict_free.c's rule, 1 (charging) or 0, is written as OUTPUT's last
 * line. Exits non-zero on input it cannot read. Built and installed by install.sh.
 */
#include <stdio.h>
#include <stdlib.h>

#define MAX_VALUES 4096

int charging(const int *last, int last_count, const int *current, int current_count);

/* reads one line of comma-separated integers; the count read, or -1 */
static int read_reading(FILE *in, int *values) {
	static char line[65536];
	if (fgets(line, sizeof line, in) == NULL) {
		return -1;
	}
	int count = 0;
	char *p = line;
	for (;;) {
		char *end;
		long value = strtol(p, &end, 10);
		if (end == p || count == MAX_VALUES) {
			return -1;
		}
		values[count++] = (int) value;
		if (*end != ',') {
			p = end;
			break;
		}
		p = end + 1;
	}
	while (*p == '\r' || *p == '\n' || *p == ' ') {
		p++;
	}
	return *p == '\0' && count > 3 ? count : -1;
}

int main(int argc, char **argv) {
	static int last[MAX_VALUES], current[MAX_VALUES];
	if (argc != 3) {
		fprintf(stderr, "usage: %s INPUT OUTPUT\n", argv[0]);
		return 2;
	}
	FILE *in = fopen(argv[1], "r");
	if (in == NULL) {
		perror(argv[1]);
		return 1;
	}
	int last_count = read_reading(in, last);
	int current_count = read_reading(in, current);
	fclose(in);
	if (last_count < 0 || current_count < 0) {
		fprintf(stderr, "%s: two lines of comma-separated integers expected\n", argv[1]);
		return 1;
	}
	FILE *out = fopen(argv[2], "w");
	if (out == NULL) {
		perror(argv[2]);
		return 1;
	}
	fprintf(out, "%d\n", charging(last, last_count, current, current_count));
	return fclose(out) == 0 ? 0 : 1;
}
