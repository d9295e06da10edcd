/*
 * Applies a random edit of a chosen size to a string by deleting, then replacing, then inserting
 * characters. New letters come from a configurable alphabet, and edit positions are fixed at the
 * start or the end, or drawn at random. The two-argument randomize splits a total count among the
 * three edits and hands it to the four-argument form. Callers must first set at least one allowed
 * letter and a restriction of "START", "ANYWHERE" or "END".
 */
package com.miderix.util;

import java.util.ArrayList;
import java.util.Random;

public class LSEDRandomizer {

    private static Random rng = new Random();
    private char[] allowedLetters = "".toCharArray();
    private int allowedLettersCount = 0;
    /**
     * Scratch index written by randomizePosition and by each edit loop; the lsed overload reads it
     * straight after calling randomizePosition.
     */
    private int position = 0;
    private String positionRestriction;

    /**
     * With min 0, nextInt() % (max + 1) lies in -max..max and the absolute value folds it into
     * 0..max; for max 4, a draw of -7 gives -2 and then 2.
     */
    private int randomFromRange(int min, int max) {
        return Math.abs(min + (rng.nextInt() % ((max - min) + 1)));
    }

    private void randomizePosition(int length) {
        if (length == 0) position = 0;
        else position = randomFromRange(0, length - 1);
    }

    private char randomLetter() {
        // An empty alphabet makes allowedLettersCount zero, and the modulus in randomFromRange
        // would then divide by zero.
        return allowedLetters[randomFromRange(0, allowedLettersCount - 1)];
    }

    private String delete(String input, int count) {
        // Inputs no longer than count, or of one character, are emptied at once, so every pass of
        // the loop has a character to remove.
        if (count <= 0) return input;
        else if (input.length() <= 1 || input.length() <= count) return "";
        for (int x = 0; x < count; x++) {
            if (positionRestriction.compareTo("START") == 0) position = 0;
            else if (positionRestriction.compareTo("ANYWHERE") == 0) randomizePosition(input.length());
            else if (positionRestriction.compareTo("END") == 0) position = input.length() - 1;
            if (position == 0) input = input.substring(1);
            else if (position == input.length() - 1) input = input.substring(0, position);
            else
                input = input.substring(0, position) + input.substring(position + 1, input.length());
        }
        return input;
    }

    private String replace(String input, int count) {
        if (count <= 0) return input;
        else if (input.length() < count) count = input.length();
        if (input.isEmpty()) return "";
        // ANYWHERE redraws until it finds an unused index, so no character is replaced twice; the
        // count cap above guarantees that one exists.
        ArrayList<Integer> changes = new ArrayList<Integer>();
        for (int x = 0; x < count; x++) {
            if (positionRestriction.compareTo("START") == 0) position = x;
            else if (positionRestriction.compareTo("ANYWHERE") == 0)
                do {
                    randomizePosition(input.length());
                } while (changes.contains(position));
            else if (positionRestriction.compareTo("END") == 0) position = input.length() - x - 1;
            changes.add(position);
            input = input.substring(0, position) + randomLetter() + input.substring(position + 1, input.length());
        }
        return input;
    }

    private String insert(String input, int count) {
        if (count <= 0) return input;
        for (int x = 0; x < count; x++) {
            // ANYWHERE draws from 0..length-1, so only END appends after the last character.
            if (positionRestriction.compareTo("START") == 0) position = 0;
            else if (positionRestriction.compareTo("ANYWHERE") == 0) randomizePosition(input.length());
            else if (positionRestriction.compareTo("END") == 0) position = input.length();
            input = input.substring(0, position) + randomLetter() + input.substring(position, input.length());
        }
        return input;
    }

    public String randomize(String input, int delete, int replace, int insert) {
        if (input == null) return null;

        // Replace indexes the text left by delete, and inserting last keeps the new letters out of
        // reach of replace.
        input = delete(input, delete);
        input = replace(input, replace);

        return insert(input, insert);
    }

    public String randomize(String input, int lsed) {
        if (input == null || lsed <= 0) return input;

        int delete = 0;
        int replace = 0;
        int insert = 0;
        // For lsed 5 and position 3, 5+3 is even, giving delete 3, replace 2 and insert 0; replace
        // is always at least 1.
        randomizePosition(lsed);
        if ((lsed + position) % 2 == 0) delete = position;
        else insert = position;
        replace = lsed - position;

        // When deletes and replaces would use more characters than the input has, the deletes turn
        // into inserts and replaces are capped at the input length. The overflow is added to
        // insert, so the counts still add up to lsed.
        if (delete + replace > input.length()) {
            insert = insert + delete;
            delete = 0;
            if (replace > input.length()) {
                insert = insert + (replace - input.length());
                replace = input.length();
            }
        }
        return randomize(input, delete, replace, insert);


    }

    public void setAllowedLetters(String allowed) {
        allowedLetters = allowed.toCharArray();
        allowedLettersCount = allowed.length();
    }

    public String getAllowedLetters() {
        return String.valueOf(allowedLetters);
    }

    public void setPositionRestriction(String positionRestriction) {
        this.positionRestriction = positionRestriction;
    }

}
