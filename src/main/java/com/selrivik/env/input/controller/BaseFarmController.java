/*
 * Serves three GET endpoints that feed two fixed integer arrays to native detection code. /test
 * hands the arrays to the JNA-bound current_detection function 10000 times and prints both arrays
 * plus the loop index whenever it returns -1. /test1 and /test5 write the arrays as two
 * comma-separated lines to temp_input.txt, run an external program with the input and output file
 * names, then print each line of temp_output.txt; they differ only in which array is written
 * first. Those two return 成功 on success or a message from the first stage that fails.
 */
package com.selrivik.env.input.controller;

import com.selrivik.env.input.c.MyNativeClass;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/baseFarm")
public class BaseFarmController {


    /**
     * 测试原生库检测接口
     */
    @GetMapping("/test")
    public String testNativeDetection() {
        // Both arrays are reused on every pass; JNA copies each Java int array into native memory
        // before the call and back afterwards, so any values the native function writes carry into
        // later passes.
        int[] lastData = {2, 0, 222, -5, -6, -8, -4, -2, -7, -2, -4, -5, -5, -7, -6, -2, -4, -7, 0, -5, -5, -1, 0, -2, -4, -6, -4, -2, -6, -5, -6, -3, -4, -6, -7, -6, 1, -5, -7, -4, -5, -7, -4, -3, -3, -6, -5, -6, -7, -1, 0, -5, -6, -4, -8, -7, -6, -5, -7, -5, -4, -5, -5, -5, -6, -3, -5, -4, -6, -6, -7, -4, -6, -5, -7, -6, -7, -12, 1, -8, -6, -6, -4, -6, -5, -5, -4, -4, -4, -6, -4, -8, -11, -5, -2, -6, -5, -3, -7, -4, -6, -5, -5, -6, -7, -5, 0, -3, -5, -3, -6, -4, -6, -6, -7, -5, -5, -4, -6, -3, -7, -7, -5, -6, -3, -6, -9, -6, -4, -7, -4};
        int[] curretData = {110, 22, 178, 3, -6, -8, -4, -5, -4, -6, -7, -7, -6, -8, -4, -7, -7, -8, -5, -12, -6, -8, -6, -5, -8, -5, -8, -8, -7, -4, -8, -169, -479, -389, -380, -336, -247, -191, -151, -137, -117, -85, -16, -5, -2, -6, -3, -4, -2, -7, -2, -4, -4, -8, -6, -3, -5, -4, -3, -3, -2, -3, -6, -3, -5, -3, -1, -4, -3, 1, 144, 468, 409, 363, 328, 238, 179, 148, 124, 108, 75, 6, -7, -3, -6, -5, -3, -5, -8, -5, -7, -7, -7, -7, -1, -3, -5, -5, -9, -6, 0, -12, -9, -4, -10, -6, -6, -6, -10, -132, -469, -446, -367, -334, -251, -191, -153, -133, -113, -89, -20, 0, -3, -2, -6, -4, -4, -4, -3, -6, -4};
        System.out.println(Arrays.toString(lastData));
        System.out.println(Arrays.toString(curretData));
        // Each pass calls the native function with the same two array objects, and only passes
        // returning -1 produce output, e.g. a -1 on pass 42 prints both arrays and then 42-->-1.
        for (int i = 0; i < 10000; i++) {
            int num = MyNativeClass.LibraryshowChar.LIBRARY_CHAR.current_detection(lastData, curretData);
          if (num == -1) {
              System.out.println(Arrays.toString(lastData));
              System.out.println(Arrays.toString(curretData));
              System.out.println(i + "-->" + num);
          }

        }
        // Returned whatever the native calls gave; how many returned -1 shows only in the console
        // output.
        return "成功";
    }


    /**
     * Returns 成功 only if the input file is written, the program exits with code zero and the
     * output file is read; otherwise the first failing stage returns its exception text or the
     * exit-code message, and later stages do not run.
     */
    @GetMapping("/test1")
    public synchronized String testPredict() {
        int[] array1;
        int[] array2;
        array1 = new int[]{2, 0, 222, -5, -6, -8, -4, -2, -7, -2, -4, -5, -5, -7, -6, -2, -4, -7, 0, -5, -5, -1, 0, -2, -4, -6, -4, -2, -6, -5, -6, -3, -4, -6, -7, -6, 1, -5, -7, -4, -5, -7, -4, -3, -3, -6, -5, -6, -7, -1, 0, -5, -6, -4, -8, -7, -6, -5, -7, -5, -4, -5, -5, -5, -6, -3, -5, -4, -6, -6, -7, -4, -6, -5, -7, -6, -7, -12, 1, -8, -6, -6, -4, -6, -5, -5, -4, -4, -4, -6, -4, -8, -11, -5, -2, -6, -5, -3, -7, -4, -6, -5, -5, -6, -7, -5, 0, -3, -5, -3, -6, -4, -6, -6, -7, -5, -5, -4, -6, -3, -7, -7, -5, -6, -3, -6, -9, -6, -4, -7, -4};
        array2 = new int[]{110, 22, 178, 3, -6, -8, -4, -5, -4, -6, -7, -7, -6, -8, -4, -7, -7, -8, -5, -12, -6, -8, -6, -5, -8, -5, -8, -8, -7, -4, -8, -169, -479, -389, -380, -336, -247, -191, -151, -137, -117, -85, -16, -5, -2, -6, -3, -4, -2, -7, -2, -4, -4, -8, -6, -3, -5, -4, -3, -3, -2, -3, -6, -3, -5, -3, -1, -4, -3, 1, 144, 468, 409, 363, 328, 238, 179, 148, 124, 108, 75, 6, -7, -3, -6, -5, -3, -5, -8, -5, -7, -7, -7, -7, -1, -3, -5, -5, -9, -6, 0, -12, -9, -4, -10, -6, -6, -6, -10, -132, -469, -446, -367, -334, -251, -191, -153, -133, -113, -89, -20, 0, -3, -2, -6, -4, -4, -4, -3, -6, -4};

        // 将数组写入临时文件
        String tempInputFile = "temp_input.txt"; // C程序的输入文件名
        // FileWriter creates or truncates temp_input.txt in the JVM working directory, and
        // try-with-resources flushes and closes it before the program starts, so the program sees
        // both complete lines.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(tempInputFile))) {
            // Joins values with commas and no spaces, so {2, 0, -5} becomes 2,0,-5; newLine then
            // ends the line with the platform line separator.
            String array1String = String.join(",", Arrays.stream(array1).mapToObj(String::valueOf).toArray(String[]::new));
            writer.write(array1String);
            writer.newLine(); // 添加换行符以确保数组写入到新的行
            String array2String = String.join(",", Arrays.stream(array2).mapToObj(String::valueOf).toArray(String[]::new));
            writer.write(array2String);
            writer.newLine();

        } catch (IOException e) {
            e.printStackTrace();
            return e.toString();
        }

        // The program path is absolute but both file names are relative; the child process
        // inherits the JVM working directory, so it resolves them to the same files this method
        // writes and reads.
        String cProgramPath = "/root/svm_detection_c/predict"; // C程序路径
        String tempOutputFile = "temp_output.txt"; // C程序的输出文件名
        // 构建并执行命令
        ProcessBuilder processBuilder = new ProcessBuilder(cProgramPath, tempInputFile, tempOutputFile);
        try {
            Process process = processBuilder.start();
            // Blocks the request thread until the program exits; any nonzero code, e.g. 1, is
            // logged and returned as the failure message with that code appended.
            int exitCode = process.waitFor(); // 等待C程序执行完成
            if (exitCode != 0) {
                System.err.println("C program execution failed with exit code: " + exitCode);
                return "C program execution failed with exit code: " + exitCode;
            }
        } catch (IOException | InterruptedException e) {
            // An interrupt while waiting is handled like a start failure: the stack trace is
            // printed and the exception text is returned.
            e.printStackTrace();
            return e.toString();
        }

        // 读取输出
        try (BufferedReader reader = new BufferedReader(new FileReader(tempOutputFile))) {
            // The output file is opened only after the program exits; if it was never created,
            // FileReader throws FileNotFoundException, which the catch below handles as a read
            // failure.
            String line;
            // Each line goes to standard output only; none of the program's output is placed in
            // the response.
            while ((line = reader.readLine()) != null) {
                // 处理输出行，例如打印到控制台
                System.out.println(line);
            }
        } catch (IOException e) {
            // A read failure returns the exception text.
            e.printStackTrace();
            return e.toString();
        }

        return "成功";

    }


    /**
     * Same three stages as /test1 with the arrays swapped, so the first line written holds the
     * values /test1 writes on its second line.
     */
    @GetMapping("/test5")
    public synchronized String testPredictSwapped() {
        int[] array1;
        int[] array2;
        array2 = new int[]{2, 0, 222, -5, -6, -8, -4, -2, -7, -2, -4, -5, -5, -7, -6, -2, -4, -7, 0, -5, -5, -1, 0, -2, -4, -6, -4, -2, -6, -5, -6, -3, -4, -6, -7, -6, 1, -5, -7, -4, -5, -7, -4, -3, -3, -6, -5, -6, -7, -1, 0, -5, -6, -4, -8, -7, -6, -5, -7, -5, -4, -5, -5, -5, -6, -3, -5, -4, -6, -6, -7, -4, -6, -5, -7, -6, -7, -12, 1, -8, -6, -6, -4, -6, -5, -5, -4, -4, -4, -6, -4, -8, -11, -5, -2, -6, -5, -3, -7, -4, -6, -5, -5, -6, -7, -5, 0, -3, -5, -3, -6, -4, -6, -6, -7, -5, -5, -4, -6, -3, -7, -7, -5, -6, -3, -6, -9, -6, -4, -7, -4};
        array1 = new int[]{110, 22, 178, 3, -6, -8, -4, -5, -4, -6, -7, -7, -6, -8, -4, -7, -7, -8, -5, -12, -6, -8, -6, -5, -8, -5, -8, -8, -7, -4, -8, -169, -479, -389, -380, -336, -247, -191, -151, -137, -117, -85, -16, -5, -2, -6, -3, -4, -2, -7, -2, -4, -4, -8, -6, -3, -5, -4, -3, -3, -2, -3, -6, -3, -5, -3, -1, -4, -3, 1, 144, 468, 409, 363, 328, 238, 179, 148, 124, 108, 75, 6, -7, -3, -6, -5, -3, -5, -8, -5, -7, -7, -7, -7, -1, -3, -5, -5, -9, -6, 0, -12, -9, -4, -10, -6, -6, -6, -10, -132, -469, -446, -367, -334, -251, -191, -153, -133, -113, -89, -20, 0, -3, -2, -6, -4, -4, -4, -3, -6, -4};

        // 将数组写入临时文件
        String tempInputFile = "temp_input.txt"; // C程序的输入文件名
        // Shares both temp file names with /test1; both endpoints are synchronized on this
        // controller, so one run's files are not overwritten by the other's.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(tempInputFile))) {
            // array1 here carries the second /test1 array, so it becomes the first comma-separated
            // line of the input file.
            String array1String = String.join(",", Arrays.stream(array1).mapToObj(String::valueOf).toArray(String[]::new));
            writer.write(array1String);
            writer.newLine(); // 添加换行符以确保数组写入到新的行
            String array2String = String.join(",", Arrays.stream(array2).mapToObj(String::valueOf).toArray(String[]::new));
            writer.write(array2String);
            writer.newLine();

        } catch (IOException e) {
            e.printStackTrace();
            return e.toString();
        }

        String cProgramPath = "/root/svm_detection_c/predict"; // C程序路径
        String tempOutputFile = "temp_output.txt"; // C程序的输出文件名
        // 构建并执行命令
        ProcessBuilder processBuilder = new ProcessBuilder(cProgramPath, tempInputFile, tempOutputFile);
        try {
            Process process = processBuilder.start();
            // As in /test1, a nonzero exit code stops the method before the output file is opened.
            int exitCode = process.waitFor(); // 等待C程序执行完成
            if (exitCode != 0) {
                System.err.println("C program execution failed with exit code: " + exitCode);
                return "C program execution failed with exit code: " + exitCode;
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return e.toString();
        }

        // 读取输出
        try (BufferedReader reader = new BufferedReader(new FileReader(tempOutputFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // 处理输出行，例如打印到控制台
                System.out.println(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return e.toString();
        }

        return "成功";

    }


}
