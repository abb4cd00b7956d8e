/*
 * Compares practice note lists position by position, matching note entities by their PianoKeys key
 * index.
 */
package cn.raldanix.node;

import cn.raldanix.PianoKeys;

import java.util.List;

public class NoteComparator {

    public static boolean equalLists(List<PractiseNode> la, List<PractiseNode> lb) {
        boolean rst = true;
        int counta = la.size();
        int countb = lb.size();
        // Sizes must be equal; two empty lists compare equal because rst starts true, and the loop
        // stops at the first unequal pair.
        if (counta != countb)
            return false;

        for (int i = 0; i < la.size(); i++) {
            rst = equalNodes(la.get(i), lb.get(i));
            if (!rst) {
                break;
            }
        }
        return rst;
    }

    public static boolean equalNodes(PractiseNode na, PractiseNode nb) {
        //同index
        boolean rst = false;
        // Dots, flag and value must match exactly; the unknown state is not compared.
        if (na.getDotCount() != nb.getDotCount()
                || na.getFlag() != nb.getFlag()
                || na.getValue() != nb.getValue()) {
            return false;
        }

        // Entities are checked last: both null is equal and one null is unequal. Otherwise two
        // distinct entity objects still match when toKeyIndex gives the same index.
        if (na.getEntity() == null && nb.getEntity() == null) {
            return true;
        } else if (na.getEntity() == null || nb.getEntity() == null) {
            return false;
        }
        int na_Index = PianoKeys.toKeyIndex(na.getEntity());
        int nb_Index = PianoKeys.toKeyIndex(nb.getEntity());

        rst = na_Index==nb_Index;
        return rst;
    }

}
