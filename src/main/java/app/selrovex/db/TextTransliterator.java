/*
 * Turns Malayalam text into Roman letters by a greedy left-to-right scan over the five letter
 * tables. At each position it first tries a consonant cluster (longest conjunct, then a single
 * consonant) and then settles that cluster's vowel. Anything else is looked up as a vowel, chillu
 * or lone sign, and unknown characters are copied unchanged. The tables must be filled before the
 * first call, since empty tables leave most Malayalam characters copied as they are.
 */
package app.selrovex.db;

import java.util.HashMap;
import java.util.Map;

/**
 * Malayalam script to Roman letters. The letter tables are filled at start (MainActivity).
 */
public class TextTransliterator {

    public static final Map<String, String> vowels = new HashMap<>();
    public static final Map<String, String> conjuncts = new HashMap<>();
    public static final Map<String, String> consonants = new HashMap<>();
    public static final Map<String, String> chillus = new HashMap<>();
    public static final Map<String, String> vowelSigns = new HashMap<>();

    private static final char VIRAMA = '\u0D4D';
    private static final char ANUSVARA = '\u0D02';
    private static final char ZWNJ = '\u200C';
    private static final char ZWJ = '\u200D';

    public static String transliterate(String text) {
        if (text == null) {
            return null;
        }
        // Key lengths are measured on each call, so tables changed between calls are honoured.
        // longestKey never returns less than 1, and with no conjunct longer than one character the
        // conjunct loop does not run.
        int maxConjunct = longestKey(conjuncts);
        int maxSign = longestKey(vowelSigns);
        StringBuilder out = new StringBuilder(text.length() * 2);
        int i = 0;
        int n = text.length();
        while (i < n) {
            // A consonant cluster: the longest conjunct, else a single consonant
            String letter = null;
            int length = 0;
            // Longest match first: with maxConjunct 3 and two characters left, only length 2 is
            // tried. length is set on each try, so it holds the matched length when the loop ends.
            for (int len = Math.min(maxConjunct, n - i); len >= 2 && letter == null; len--) {
                letter = conjuncts.get(text.substring(i, i + len));
                length = len;
            }
            if (letter == null) {
                letter = consonants.get(text.substring(i, i + 1));
                length = 1;
            }
            if (letter != null) {
                out.append(letter);
                i += length;
                // ... then its vowel sign, a virama (no vowel) or the inherent 'a'
                String sign = null;
                for (int len = Math.min(maxSign, n - i); len >= 1 && sign == null; len--) {
                    sign = vowelSigns.get(text.substring(i, i + len));
                    length = len;
                }
                if (sign != null) {
                    out.append(sign);
                    i += length;
                } else if (i < n && text.charAt(i) == VIRAMA) {
                    i++;
                    if (i < n && (text.charAt(i) == ZWJ || text.charAt(i) == ZWNJ)) {
                        // an old-style chillu: consonant, virama, joiner
                        i++;
                    } else if (i >= n || !isMalayalam(text.charAt(i))) {
                        // a word-final virama is the half 'u'
                        out.append('u');
                    }
                } else {
                    // With no sign and no virama, the consonant keeps its inherent vowel, so a
                    // consonant mapped to "k" alone becomes "ka".
                    out.append('a');
                }
                continue;
            }
            String single = text.substring(i, i + 1);
            char c = text.charAt(i);
            if (vowels.containsKey(single)) {
                out.append(vowels.get(single));
            } else if (chillus.containsKey(single)) {
                out.append(chillus.get(single));
            } else if (vowelSigns.containsKey(single)) {
                out.append(vowelSigns.get(single));
            } else if (c == ANUSVARA) {
                out.append('m');
            } else if (c == VIRAMA || c == ZWJ || c == ZWNJ) {
                // nothing to write
            } else {
                out.append(c);
            }
            i++;
        }
        return out.toString();
    }

    private static boolean isMalayalam(char c) {
        return c >= '\u0D00' && c <= '\u0D7F';
    }

    private static int longestKey(Map<String, String> map) {
        int longest = 1;
        for (String key : map.keySet()) {
            longest = Math.max(longest, key.length());
        }
        return longest;
    }
}
