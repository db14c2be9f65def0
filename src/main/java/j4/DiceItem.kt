package j4

/** An item ranked by its value [i], as ScoreComparator orders them. */
class DiceItem(val i: Int)
