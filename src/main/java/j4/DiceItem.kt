package j4

/** An item ranked by its [value], as ScoreComparator orders them. */
class DiceItem(val value: Int)
