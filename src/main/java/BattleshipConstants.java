/**
 * Codes for board cells and turn results; OK and WATER are both 0.
 */
public interface BattleshipConstants {
    int WATER = 0;
    int SHIP = 1;
    int MISS = 2;
    int HIT = 3;
    int WIN = 4;
    int REPEAT = 5;
    int OK = 0;
}
