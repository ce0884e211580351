/*
 * Checks StateTaRuleMap's lookups. getMap maps state keys to integer ids, and getIdToStateMap is
 * its inverse. stateIdGetTA turns an id into a family name by its numeric band. Each test reads
 * one instance held in a field.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;
import org.junit.jupiter.api.Test;

class StateTaRuleMapTest {

    /**
     * JUnit 5 by default builds a new test instance per test method, so no test sees another's
     * instance.
     */
    private final StateTaRuleMap stateTaRuleMap = new StateTaRuleMap();

    @Test
    void getMapGivesTheIdOfAKeyAndNullForAMissingKey() {
        assertEquals(1055, stateTaRuleMap.getMap().get("WRSI_050"));
        assertNull(stateTaRuleMap.getMap().get("WRSI_5"));
    }

    @Test
    void getIdToStateMapGivesTheKeyOfEveryId() {
        Map<String, Integer> map = stateTaRuleMap.getMap();
        Map<Integer, String> idToStateMap = stateTaRuleMap.getIdToStateMap();
        assertEquals(map.size(), idToStateMap.size());
        // With equal sizes, every id leading back to its own key shows the ids are distinct, since
        // two keys sharing an id would fail here.
        map.forEach((key, id) -> assertEquals(key, idToStateMap.get(id)));
    }

    @Test
    void stateIdGetTAGivesTheFamilyOfAKeysId() {
        assertEquals("WRSI", stateTaRuleMap.stateIdGetTA(stateTaRuleMap.getMap().get("WRSI_050")));
    }

    @Test
    void stateIdGetTAIsInclusiveAtBothBandEdgesAndFallsBackOutsideEveryBand() {
        // 1000 and 22001 sit just outside the first and last bands, while 1001, 14000, 14001 and
        // 22000 pin the inclusive edges.
        assertEquals("Can not find", stateTaRuleMap.stateIdGetTA(1000));
        assertEquals("WRSI", stateTaRuleMap.stateIdGetTA(1001));
        assertEquals("KBarPattern", stateTaRuleMap.stateIdGetTA(14000));
        assertEquals("EMA", stateTaRuleMap.stateIdGetTA(14001));
        assertEquals("KD", stateTaRuleMap.stateIdGetTA(22000));
        assertEquals("Can not find", stateTaRuleMap.stateIdGetTA(22001));
        // "Open" is in the map, but its id lies outside every band.
        assertEquals("Can not find", stateTaRuleMap.stateIdGetTA(stateTaRuleMap.getMap().get("Open")));
    }

    @Test
    void neitherMapCanBeChanged() {
        // A put on either map must throw, so callers only get read-only views.
        assertThrows(UnsupportedOperationException.class,
                () -> stateTaRuleMap.getMap().put("WRSI_5", 1));
        assertThrows(UnsupportedOperationException.class,
                () -> stateTaRuleMap.getIdToStateMap().put(1, "WRSI_5"));
    }
}
