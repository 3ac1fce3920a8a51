/*
 * Detects words from an asset word list in text by building a character trie. Each node is a
 * HashMap that maps the next Character to a child node and holds an "isEnd" entry of "1" where a
 * word ends. loadWords reads the list once through TextFileReader and addWords inserts each
 * trimmed word. containsSensitiveWord then tries a match at every start position.
 */
package com.alnevio.single.net;

import android.util.Log;

import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class SensitiveWordFilter {
    private HashMap trieRoot = new HashMap();
    private int matchMode;
    private boolean loaded;
    private static SensitiveWordFilter instance;

    private SensitiveWordFilter() {
        this.matchMode = 1;
        this.loaded = false;

    }

    /**
     * Walks the trie from index and returns the length of a word that starts there, or 0. Mode 1
     * returns the shortest match and any other mode the longest. For example, with "ab" and "abc"
     * loaded and text "abcd" at index 0, mode 1 gives 2 and other modes give 3.
     */
    private int matchLength(CharSequence text, int index, int mode) {
        HashMap curNode = this.trieRoot;
        String isEnd = null;
        char word = '\000';
        int textLen = text.length();
        int charLen = 0;
        int bestLen = 0;
        int start = index;
        while (start < textLen) {
            word = text.charAt(start);
            // The char is autoboxed to Character, which matches the keys stored by addOneWord.
            if (curNode.get(word) == null) {
                return bestLen;
            }
            charLen++;
            curNode = (HashMap) curNode.get(word);
            isEnd = (String) curNode.get("isEnd");
            if (isEnd.equals("1")) {
                if (mode == 1) {
                    return charLen;
                }
                bestLen = charLen;
            }

            start++;
        }
        return bestLen;
    }

    public static SensitiveWordFilter getInstance() {
        if (null == instance) {
            instance = new SensitiveWordFilter();

        }
        return instance;
    }

    /**
     * Runs the load only once. A failure leaves loaded false, so a later call retries.
     */
    public void loadWords() {
        if (this.loaded)
            return;
        if (!this.loaded)
            try {
                InputStream is = AppContext.getInstance().getApplication().getAssets()
                        .open(AppConfig.sensitiveWordsFile);
                List words = TextFileReader.read(is);
                addWords(words);
                this.loaded = true;
            } catch (Exception e) {
                Log.d("SocialSdk-Single", e.toString());
                return;
            }
    }

    public void addWords(List<String> words) {
        for (int i = 0; i < words.size(); i++)
            addOneWord(words.get(i).trim());
    }

    /**
     * Shared prefixes reuse existing nodes. Adding "ab" after "abc" just marks the existing "b"
     * node as an end, and an empty word adds nothing.
     */
    private void addOneWord(String word) {
        HashMap curNode = this.trieRoot;
        for (int i = 0; i < word.length(); i++) {
            char key = word.charAt(i);
            HashMap ret = (HashMap) curNode.get(
                    Character.valueOf(key));
            if (ret != null) {
                curNode = ret;
            } else {
                ret = new HashMap();
                ret.put("isEnd", "0");
                curNode.put(Character.valueOf(key), ret);
                curNode = ret;
            }
            if (i == word.length() - 1)
                curNode.put("isEnd", "1");
        }
    }

    /**
     * Returns true if a word starts at any position; mode 1 is enough because any match length
     * above 0 counts.
     */
    public boolean containsSensitiveWord(CharSequence txt) {
        boolean flag = false;
        for (int i = 0; i < txt.length(); i++) {
            int matchFlag = matchLength(txt, i, 1);
            if (matchFlag > 0) {
                flag = true;
            }
        }
        return flag;
    }

}
