package com.quavilia.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Letters drawn as line segments for the pull-to-refresh header (StoreHouseHeader
 * initWithPointList). The library's own alphabet has Latin capitals only; the header shows the
 * translated loading_str, so this one also has the Cyrillic capitals of the app's languages
 * (Russian and Ukrainian) and the digits.
 */
public class HeaderAlphabet {

    /**
     * A letter fits in a box 47 wide and 72 high (with tails down to 84); each letter starts this
     * far right of the previous one, plus the gap asked for.
     */
    private static final int LETTER_WIDTH = 57;

    /**
     * The grid the letters are drawn on: columns a to e, rows 0 to 5.
     */
    private static final String COLUMNS = "abcde";
    private static final float[] COLUMN_X = {0, 12, 24, 36, 47};
    private static final float[] ROW_Y = {0, 18, 36, 54, 72, 84};

    private static final Map<Character, float[]> LETTERS = new HashMap<>();

    static {
        // Each segment is four characters: column and row of its start, column and row of its
        // end.
        add("A", "a4a1 a1c0 c0e1 e1e4 a2e2");
        add("B", "a0a4 a0d0 d0e1 e1d2 a2d2 d2e3 e3d4 d4a4");
        add("C", "e0a0 a0a4 a4e4");
        add("D", "a0a4 a0c0 c0e1 e1e3 e3c4 c4a4");
        add("E", "e0a0 a0a4 a4e4 a2d2");
        add("F", "e0a0 a0a4 a2d2");
        add("G", "e0a0 a0a4 a4e4 e4e2 e2c2");
        add("H", "a0a4 e0e4 a2e2");
        add("I", "c0c4 b0d0 b4d4");
        add("J", "e0e4 e4a4 a4a3");
        add("K", "a0a4 a2e0 a2e4");
        add("L", "a0a4 a4e4");
        add("M", "a4a0 a0c2 c2e0 e0e4");
        add("N", "a4a0 a0e4 e4e0");
        add("O", "a0e0 e0e4 e4a4 a4a0");
        add("P", "a4a0 a0e0 e0e2 e2a2");
        add("Q", "a0e0 e0e4 e4a4 a4a0 c3e5");
        add("R", "a4a0 a0e0 e0e2 e2a2 a2e4");
        add("S", "e0a0 a0a2 a2e2 e2e4 e4a4");
        add("T", "a0e0 c0c4");
        add("U", "a0a4 a4e4 e4e0");
        add("V", "a0c4 c4e0");
        add("W", "a0b4 b4c2 c2d4 d4e0");
        add("X", "a0e4 e0a4");
        add("Y", "a0c2 e0c2 c2c4");
        add("Z", "a0e0 e0a4 a4e4");

        add("0", "a0e0 e0e4 e4a4 a4a0 a4e0");
        add("1", "b1c0 c0c4 b4d4");
        add("2", "a0e0 e0e2 e2a2 a2a4 a4e4");
        add("3", "a0e0 e0e4 e4a4 a2e2");
        add("4", "a0a2 a2e2 e0e4");
        add("5", "e0a0 a0a2 a2e2 e2e4 e4a4");
        add("6", "e0a0 a0a4 a4e4 e4e2 e2a2");
        add("7", "a0e0 e0c4");
        add("8", "a0e0 e0e4 e4a4 a4a0 a2e2");
        add("9", "e2a2 a2a0 a0e0 e0e4 e4a4");

        // Cyrillic capitals that look like Latin ones share their segments.
        add("\u0410", "a4a1 a1c0 c0e1 e1e4 a2e2");                     // А
        add("\u0411", "e0a0 a0a4 a2d2 d2e3 e3d4 d4a4");                // Б
        add("\u0412", "a0a4 a0d0 d0e1 e1d2 a2d2 d2e3 e3d4 d4a4");      // В
        add("\u0413", "e0a0 a0a4");                                    // Г
        add("\u0490", "a1a4 a1e1 e1e0");                               // Ґ
        add("\u0414", "b0e0 e0e4 b0a4 a4e4 a4a5 e4e5");                // Д
        add("\u0415", "e0a0 a0a4 a4e4 a2d2");                          // Е
        add("\u0401", "e0a0 a0a4 a4e4 a2d2");                          // Ё
        add("\u0404", "e0b0 b0a1 a1a3 a3b4 b4e4 a2d2");                // Є
        add("\u0416", "c0c4 a0c2 e0c2 c2a4 c2e4");                     // Ж
        add("\u0417", "a0d0 d0e1 e1c2 c2e3 e3d4 d4a4");                // З
        add("\u0418", "a0a4 a4e0 e0e4");                               // И
        add("\u0406", "c0c4 b0d0 b4d4");                               // І
        add("\u0407", "c1c4 b4d4 b0b1 d0d1");                          // Ї
        add("\u0419", "a0a4 a4e0 e0e4 b0d0");                          // Й
        add("\u041A", "a0a4 a2e0 a2e4");                               // К
        add("\u041B", "a4b0 b0e0 e0e4");                               // Л
        add("\u041C", "a4a0 a0c2 c2e0 e0e4");                          // М
        add("\u041D", "a0a4 e0e4 a2e2");                               // Н
        add("\u041E", "a0e0 e0e4 e4a4 a4a0");                          // О
        add("\u041F", "a4a0 a0e0 e0e4");                               // П
        add("\u0420", "a4a0 a0e0 e0e2 e2a2");                          // Р
        add("\u0421", "e0a0 a0a4 a4e4");                               // С
        add("\u0422", "a0e0 c0c4");                                    // Т
        add("\u0423", "a0c2 e0a4");                                    // У
        add("\u0424", "c0c4 a1e1 e1e3 e3a3 a3a1");                     // Ф
        add("\u0425", "a0e4 e0a4");                                    // Х
        add("\u0426", "a0a4 a4e4 e0e4 e4e5");                          // Ц
        add("\u0427", "a0a2 a2e2 e0e4");                               // Ч
        add("\u0428", "a0a4 c0c4 e0e4 a4e4");                          // Ш
        add("\u0429", "a0a4 c0c4 e0e4 a4e4 e4e5");                     // Щ
        add("\u042A", "a0b0 b0b4 b2d2 d2e3 e3d4 d4b4");                // Ъ
        add("\u042B", "a0a4 a2c2 c2d3 d3c4 c4a4 e0e4");                // Ы
        add("\u042C", "a0a4 a2d2 d2e3 e3d4 d4a4");                     // Ь
        add("\u042D", "a0e0 e0e4 e4a4 b2e2");                          // Э
        add("\u042E", "a0a4 a2b2 b0e0 e0e4 e4b4 b4b0");                // Ю
        add("\u042F", "e4e0 e0a0 a0a2 a2e2 e2a4");                     // Я
    }

    private static void add(String letter, String segments) {
        String[] parts = segments.split(" ");
        float[] points = new float[parts.length * 4];
        for (int i = 0; i < parts.length; i++) {
            for (int j = 0; j < 2; j++) {
                points[i * 4 + j * 2] = COLUMN_X[COLUMNS.indexOf(parts[i].charAt(j * 2))];
                points[i * 4 + j * 2 + 1] = ROW_Y[parts[i].charAt(j * 2 + 1) - '0'];
            }
        }
        LETTERS.put(letter.charAt(0), points);
    }

    /**
     * One {startX, startY, endX, endY} per segment of the text's letters, laid out left to right
     * and multiplied by scale. A character without a drawing (a space, for one) is left blank but
     * keeps its place.
     */
    public static ArrayList<float[]> getPath(String str, float scale, int gapBetweenLetter) {
        ArrayList<float[]> list = new ArrayList<>();
        float offsetX = 0;
        for (int i = 0; i < str.length(); i++) {
            float[] points = LETTERS.get(str.charAt(i));
            if (points != null) {
                for (int j = 0; j < points.length; j += 4) {
                    list.add(new float[]{
                            (points[j] + offsetX) * scale, points[j + 1] * scale,
                            (points[j + 2] + offsetX) * scale, points[j + 3] * scale});
                }
            }
            offsetX += LETTER_WIDTH + gapBetweenLetter;
        }
        return list;
    }
}
