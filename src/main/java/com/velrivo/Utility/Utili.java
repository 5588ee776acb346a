package com.velrivo.Utility;

import java.util.ArrayList;
import java.util.Collections;

public class Utili {

    /**
     * Returns count distinct question ids, in random order, drawn from 1 to total.
     */
    public static ArrayList<Integer> rendomQuestion(int total, int count) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (int id = 1; id <= total; id++) {
            ids.add(id);
        }
        Collections.shuffle(ids);
        return new ArrayList<Integer>(ids.subList(0, count));
    }
}
