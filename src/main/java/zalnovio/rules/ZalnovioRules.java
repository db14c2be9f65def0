/*
 * Implements the move rules of a two-player backgammon-style board held in a State protocol
 * buffer, using only static methods around two shared static tables. In the checkers list, indices
 * 0..23 are points, with positive counts for color 0 and negative counts for color 1. Index 24 +
 * turn is each player's bar and 26 + turn is each player's borne-off count. Dice slots hold
 * positive values while unplayed and are negated once played. getMovablePoints lists the sources
 * that can move. getTargetPoints lists destinations from one source and records in pointMoves and
 * bearOffMoves which dice reach each one; applyMoves then replays those records through
 * moveChecker, so it must follow a getTargetPoints call on the same state.
 */
package zalnovio.rules;

import ir.lorlevio.zalnovio.proto.State;
import ir.lorlevio.zalnovio.proto.StateOrBuilder;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Declared abstract and holding only static members, so it is used without instances; every method
 * reads the current player from the state's turn field.
 */
public abstract class ZalnovioRules {

    /**
     * Decides whether the current player may bear off. The player's bar must be empty, and no own
     * checker may sit outside home: home is 0..5 when moving forward and 18..23 otherwise. Only
     * the non-home points are scanned, and ownership comes from the sign of each count.
     */
    private static final boolean allCheckersInHome(StateOrBuilder stateOrBuilder) {
        // The bar index is turn + 24, so player 0's bar is 24 and player 1's is 25; any checker
        // waiting there blocks bearing off.
        if (stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24) != 0) return false;

        int currentColor = getCurrentColor(stateOrBuilder);
        // Forward players move toward index 0, so any own checker on 6..23 is still outside home.
        if (isForwardDirection(stateOrBuilder)) {
            int i = 6;
            while (i < 24) {
                if (stateOrBuilder.getCheckers(i) != 0 && getCheckerOwner(stateOrBuilder.getCheckers(i)) == currentColor) {
                    return false;
                }
                i++;
            }
        } else {
            // Reverse players move toward 23, so any own checker on 0..17 is still outside home.
            int i = 0;
            while (i < 18) {
                if (stateOrBuilder.getCheckers(i) != 0 && getCheckerOwner(stateOrBuilder.getCheckers(i)) == currentColor) {
                    return false;
                }
                i++;
            }
        }

        // Reached only when the bar is empty and every own checker is on a home point, or the
        // player has no checkers left on the board.
        return true;
    }

    /**
     * Same test as allCheckersInHome, but a lone own checker on fromPoint is ignored when toPoint
     * falls in the home range of the direction: 0..5 forward, 18..23 otherwise.
     */
    private static final boolean canLandAfterMove(StateOrBuilder stateOrBuilder, int fromPoint, int toPoint) {
        // getTargetPoints calls this to test bearing off with a second or later die. The board
        // still shows the state before the first step, so a checker that the first step brings
        // home would otherwise still count as outside.
        int currentColor = getCurrentColor(stateOrBuilder);

        // The bar test comes first and has no exception: fromPoint is compared only against 0..23,
        // so a checker entering from the bar is never excused.
        if (stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24) != 0) return false;

        if (isForwardDirection(stateOrBuilder)) {
            int i = 6;
            while (i < 24) {
                // Example moving forward: a lone own checker on 7 with toPoint 3 is skipped, so
                // the result can be true. With two checkers on 7 the point still blocks, because
                // one stays behind.
                if (stateOrBuilder.getCheckers(i) != 0 && (i != fromPoint || (toPoint < 0 || toPoint > 5) || Math.abs(stateOrBuilder.getCheckers(i)) != 1) && getCheckerOwner(stateOrBuilder.getCheckers(i)) == currentColor) {
                    return false;
                }
                i++;
            }
        } else {
            int i = 0;
            while (i < 18) {
                // Reverse mirror: a lone own checker on 16 stepping to 20 is excused, but stepping
                // to 17 is not, because 17 is outside 18..23.
                if (stateOrBuilder.getCheckers(i) != 0 && (i != fromPoint || (toPoint < 18 || toPoint > 23) || Math.abs(stateOrBuilder.getCheckers(i)) != 1) && getCheckerOwner(stateOrBuilder.getCheckers(i)) == currentColor) {
                    return false;
                }
                i++;
            }

        }

        return true;
    }

    /**
     * Forward means the current player moves toward index 0. When player 0 has color 0 and
     * reversed is false, turn 0 is forward and turn 1 is not. Setting reversed, or giving player 0
     * color 1, each inverts the result for both turns, so doing both cancels out.
     */
    public static final boolean isForwardDirection(StateOrBuilder stateOrBuilder) {
        boolean usual = stateOrBuilder.getPlayers(0).getColor() == 0;
        // The two turns always get opposite answers for the same state, so exactly one player
        // moves forward.
        return stateOrBuilder.getTurn() == 0 ? usual ? !stateOrBuilder.getReversed() : stateOrBuilder.getReversed() : usual ? stateOrBuilder.getReversed() : !stateOrBuilder.getReversed();
    }

    /**
     * Takes one checker of the current color off a board index: for color 1 on a point the
     * (negative) count steps up, toward zero, otherwise it steps down. moveChecker uses it on the
     * source.
     */
    private static final void takeChecker(State.Builder stateBuilder, int index) {
        // Bars and borne-off counters hold positive counts for both colors. So at index 24 or
        // above the count always goes down, and only on points does the color's sign decide the
        // direction. Example: a color 1 point at -3 becomes -2, and a bar holding 2 becomes 1.
        int c = stateBuilder.getCheckers(index);
        int currentColor = getCurrentColor(stateBuilder);
        // For color 0 on a point, the positive count also goes down by one, through the else
        // branch.
        if (index < 24 && currentColor != 0) {
            c++;
        } else c--;

        stateBuilder.setCheckers(index, c);
    }

    /**
     * Moves one current-player checker: it is taken from the source first, then the destination
     * decides between hitting, stacking and bearing off. Called once per die by applyMoves, so a
     * multi-die move passes through each intermediate point.
     */
    private static final void moveChecker(State.Builder stateBuilder, int from, int to) {
        takeChecker(stateBuilder, from);

        // Read after takeChecker, which does not touch turn or players, so it still names the
        // mover.
        int currentColor = getCurrentColor(stateBuilder);
        if (to < 24) {
            // A single checker of another color is hit. Example: the turn 0 mover (color 0) lands
            // on -1. Bar 25 - turn, the other player's bar, goes up by one, and the point becomes
            // +1, which is the mover's checker.
            if (Math.abs(stateBuilder.getCheckers(to)) == 1 && getCheckerOwner(stateBuilder.getCheckers(to)) != currentColor) {
                // 25 - turn equals (1 - turn) + 24, the bar of the player not moving.
                stateBuilder.setCheckers(25 - stateBuilder.getTurn(), stateBuilder.getCheckers(25 - stateBuilder.getTurn()) + 1);
                // Negating the lone opposing checker leaves exactly the mover's one checker there,
                // so placeChecker must not also run; hence the early return.
                stateBuilder.setCheckers(to, -1 * stateBuilder.getCheckers(to));
                return;
            } else {
                // Empty or own point: placeChecker adds one checker with the mover's sign.
                placeChecker(stateBuilder, to);
            }
        } else {
            // 24 and 25 are bar indices; as destinations nothing is added, only the source loses a
            // checker. From 26 upward the count is the player's borne-off total.
            if (to < 26) return;
            else stateBuilder.setCheckers(to, stateBuilder.getCheckers(to) + 1);
        }
    }

    /**
     * Returns the current player's home point farthest from bearing off, or -1 if none of their
     * checkers is home. Forward scans 5 down to 0 and reverse scans 18 up to 23, and the first own
     * point found wins. Example forward with own checkers on 1 and 4: returns 4. An overshooting
     * die may bear off only from this point.
     */
    private static final int findFarthestChecker(StateOrBuilder stateOrBuilder) {
        int currentColor = getCurrentColor(stateOrBuilder);
        if (isForwardDirection(stateOrBuilder)) {
            int i = 5;
            while (-1 < i) {
                if (stateOrBuilder.getCheckers(i) != 0 && getCheckerOwner(stateOrBuilder.getCheckers(i)) == currentColor) {
                    return i;
                }
                i--;
            }
        } else {
            int i = 18;
            while (i < 24) {
                if (stateOrBuilder.getCheckers(i) != 0 && getCheckerOwner(stateOrBuilder.getCheckers(i)) == currentColor) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Same scan as findFarthestChecker, but for the board as it would be after one step from point
     * to except. The landing point except counts as occupied as soon as the scan reaches it. The
     * source point counts only if a checker remains there.
     */
    private static final int findFarthestCheckerExcept(StateOrBuilder stateOrBuilder, int point, int except) {
        int currentColor = getCurrentColor(stateOrBuilder);
        if (isForwardDirection(stateOrBuilder)) {
            int i = 5;
            while (-1 < i) {
                // The landing point is returned without reading the board, because the board still
                // holds the position before the step. An except outside the home range is never
                // reached and has no effect.
                if (i == except) return i;
                else {
                    int checkers = stateOrBuilder.getCheckers(i);
                    // Example forward: a lone checker moving from 4 to 1 with another own checker
                    // on 0. The scan skips 4 because its count is 1, passes empty 3 and 2, and
                    // returns 1.
                    if ((i == point ? Math.abs(checkers) > 1 : checkers != 0) && getCheckerOwner(stateOrBuilder.getCheckers(i)) == currentColor) {
                        return i;
                    }
                }
                i--;
            }
        } else {
            int i = 18;
            while (i < 24) {
                if (i == except) return i;
                else {
                    int checkers = stateOrBuilder.getCheckers(i);
                    if ((i == point ? Math.abs(checkers) > 1 : checkers != 0) && getCheckerOwner(stateOrBuilder.getCheckers(i)) == currentColor) {
                        return i;
                    }
                }
                i++;
            }
        }
        return -1;
    }

    // Points whose checkers can move with the remaining dice; -1 stands for the bar.
    public static final HashSet<Integer> getMovablePoints(StateOrBuilder stateOrBuilder) {
        // Holds board indices of the current player's movable points. When the player has checkers
        // on the bar it holds only -1, or nothing if no die can enter, and no point is listed.
        HashSet<Integer> answer = new HashSet<>();

        // The loop only looks for a die slot that is still positive, meaning unplayed. The body
        // then runs once and breaks, reading all four slots itself. With every slot zero or
        // negative the set comes back empty.
        int i = 0;
        while (i < 4) {
            if (stateOrBuilder.getDiceValues(i) > 0) {
                // One flag per die slot. A slot is usable when its value is positive and its
                // landing spot is open for this player.
                boolean usable0 = false, usable1 = false, usable2 = false, usable3 = false;

                int currentColor = getCurrentColor(stateOrBuilder);

                // Checkers on the mover's own bar must enter before anything else moves, so only
                // entry is tested.
                if (stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24) != 0) {
                    if (isForwardDirection(stateOrBuilder)) {
                        // Forward entry lands at 24 - die, so a 3 lands on 21.
                        if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                            // Open means empty, own color, or a single opposing checker that can
                            // be hit. The same three-way test is used for every landing point in
                            // this class.
                            if (stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(0)) != 0) {
                                if (getCheckerOwner(stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(0))) == currentColor) {
                                    usable0 = true;
                                } else if (Math.abs(stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(0))) == 1)
                                    usable0 = true;
                            } else usable0 = true;
                        }

                        if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                            if (stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(1)) != 0) {
                                if (getCheckerOwner(stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(1))) == currentColor) {
                                    usable1 = true;
                                } else if (Math.abs(stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(1))) == 1)
                                    usable1 = true;
                            } else usable1 = true;
                        }

                        if (stateOrBuilder.getDiceValuesList().get(2) > 0) {
                            if (stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(2)) != 0) {
                                if (getCheckerOwner(stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(2))) == currentColor) {
                                    usable2 = true;
                                } else if (Math.abs(stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(2))) == 1)
                                    usable2 = true;
                            } else usable2 = true;
                        }

                        if (stateOrBuilder.getDiceValuesList().get(3) > 0) {
                            if (stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(3)) != 0) {
                                if (getCheckerOwner(stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(3))) == currentColor) {
                                    usable3 = true;
                                } else if (Math.abs(stateOrBuilder.getCheckers(24 - stateOrBuilder.getDiceValuesList().get(3))) == 1)
                                    usable3 = true;
                            } else usable3 = true;
                        }

                        // No die can enter, so the player has nothing to move and the empty set is
                        // returned.
                        if (!(usable0 || usable1 || usable2 || usable3)) return answer;
                    } else {
                        // Reverse entry lands at die - 1, so a 3 lands on 2. The same open test is
                        // written as one expression per slot.
                        usable0 = stateOrBuilder.getDiceValuesList().get(0) > 0 && (stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(0) - 1) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(0) - 1)) == currentColor || Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(0) - 1)) == 1);
                        usable1 = stateOrBuilder.getDiceValuesList().get(1) > 0 && (stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(1) - 1) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(1) - 1)) == currentColor || Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(1) - 1)) == 1);
                        usable2 = stateOrBuilder.getDiceValuesList().get(2) > 0 && (stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(2) - 1) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(2) - 1)) == currentColor || Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(2) - 1)) == 1);
                        usable3 = stateOrBuilder.getDiceValuesList().get(3) > 0 && (stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(3) - 1) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(3) - 1)) == currentColor || Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getDiceValuesList().get(3) - 1)) == 1);

                        if (!(usable0 || usable1 || usable2 || usable3)) return answer;
                    }
                    // The bar is reported as the only source while checkers wait on it.
                    answer.add(-1);
                } else {
                    // With an empty bar, every own point with an open landing point for some
                    // remaining die becomes movable. Bearing off is handled in a second pass
                    // below.
                    if (isForwardDirection(stateOrBuilder)) {
                        int j = 0;
                        while (j < 24) {
                            if (stateOrBuilder.getCheckers(j) != 0 && getCheckerOwner(stateOrBuilder.getCheckers(j)) == currentColor) {
                                usable0 = false;
                                usable1 = false;
                                usable2 = false;
                                usable3 = false;

                                if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                                    // Forward steps subtract the die. A landing below 0 is not a
                                    // point move here; the bear-off pass decides whether that die
                                    // can be used.
                                    if (j - stateOrBuilder.getDiceValuesList().get(0) >= 0) {
                                        if (stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(0)) != 0) {
                                            if (getCheckerOwner(stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(0))) == currentColor) {
                                                usable0 = true;
                                            } else if (Math.abs(stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(0))) == 1)
                                                usable0 = true;
                                        } else usable0 = true;
                                    }
                                }

                                if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                                    if (j - stateOrBuilder.getDiceValuesList().get(1) >= 0) {
                                        if (stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(1)) != 0) {
                                            if (getCheckerOwner(stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(1))) == currentColor) {
                                                usable1 = true;
                                            } else if (Math.abs(stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(1))) == 1)
                                                usable1 = true;
                                        } else usable1 = true;
                                    }
                                }

                                if (stateOrBuilder.getDiceValuesList().get(2) > 0) {
                                    if (j - stateOrBuilder.getDiceValuesList().get(2) >= 0) {
                                        if (stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(2)) != 0) {
                                            if (getCheckerOwner(stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(2))) == currentColor) {
                                                usable2 = true;
                                            } else if (Math.abs(stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(2))) == 1)
                                                usable2 = true;
                                        } else usable2 = true;
                                    }
                                }

                                if (stateOrBuilder.getDiceValuesList().get(3) > 0) {
                                    if (j - stateOrBuilder.getDiceValuesList().get(3) >= 0) {
                                        if (stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(3)) != 0) {
                                            if (getCheckerOwner(stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(3))) == currentColor) {
                                                usable3 = true;
                                            } else if (Math.abs(stateOrBuilder.getCheckers(j - stateOrBuilder.getDiceValuesList().get(3))) == 1)
                                                usable3 = true;
                                        } else usable3 = true;
                                    }
                                }

                                if (usable0 || usable1 || usable2 || usable3) answer.add(j);
                            }
                            j++;
                        }
                    } else {
                        int j = 0;
                        while (j < 24) {
                            if (stateOrBuilder.getCheckers(j) != 0 && getCheckerOwner(stateOrBuilder.getCheckers(j)) == currentColor) {
                                usable0 = false;
                                usable1 = false;
                                usable2 = false;
                                usable3 = false;

                                if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                                    // Reverse steps add the die and must stay at or below 23.
                                    // Overshooting moves are left to the bear-off pass.
                                    if (j + stateOrBuilder.getDiceValuesList().get(0) <= 23) {
                                        if (stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(0)) != 0) {
                                            if (getCheckerOwner(stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(0))) == currentColor) {
                                                usable0 = true;
                                            } else if (Math.abs(stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(0))) == 1)
                                                usable0 = true;
                                        } else usable0 = true;
                                    }
                                }

                                if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                                    if (j + stateOrBuilder.getDiceValuesList().get(1) <= 23) {
                                        if (stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(1)) != 0) {
                                            if (getCheckerOwner(stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(1))) == currentColor) {
                                                usable1 = true;
                                            } else if (Math.abs(stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(1))) == 1)
                                                usable1 = true;
                                        } else usable1 = true;
                                    }
                                }

                                if (stateOrBuilder.getDiceValuesList().get(2) > 0) {
                                    if (j + stateOrBuilder.getDiceValuesList().get(2) <= 23) {
                                        if (stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(2)) != 0) {
                                            if (getCheckerOwner(stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(2))) == currentColor) {
                                                usable2 = true;
                                            } else if (Math.abs(stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(2))) == 1)
                                                usable2 = true;
                                        } else usable2 = true;
                                    }
                                }

                                if (stateOrBuilder.getDiceValuesList().get(3) > 0) {
                                    if (j + stateOrBuilder.getDiceValuesList().get(3) <= 23) {
                                        if (stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(3)) != 0) {
                                            if (getCheckerOwner(stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(3))) == currentColor)
                                                usable3 = true;
                                            else if (Math.abs(stateOrBuilder.getCheckers(j + stateOrBuilder.getDiceValuesList().get(3))) == 1)
                                                usable3 = true;
                                        } else usable3 = true;
                                    }
                                }


                                if (usable0 || usable1 || usable2 || usable3) answer.add(j);
                            }
                            j++;
                        }
                    }

                    // With nothing on the bar or outside home, home points may also move by
                    // bearing off. This can add points that had no open landing on the board.
                    if (allCheckersInHome(stateOrBuilder)) {
                        int farthestChecker = findFarthestChecker(stateOrBuilder);

                        if (isForwardDirection(stateOrBuilder)) {
                            int j = 0;
                            while (j < 6) {
                                if (stateOrBuilder.getCheckers(j) != 0 && getCheckerOwner(stateOrBuilder.getCheckers(j)) == currentColor) {
                                    usable0 = false;
                                    usable1 = false;
                                    usable2 = false;
                                    usable3 = false;

                                    if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                                        // From the farthest home point, any die larger than its
                                        // index bears off. Other points need exactly index + 1.
                                        // Example: farthest own checker on 3 with a 6 is usable
                                        // because 6 > 3, while a checker on 1 needs exactly 2.
                                        if (j == farthestChecker) {
                                            if (stateOrBuilder.getDiceValuesList().get(0) > j) {
                                                usable0 = true;
                                            }
                                        } else if (stateOrBuilder.getDiceValuesList().get(0) == j + 1) {
                                            usable0 = true;
                                        }
                                    }

                                    if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                                        if (j == farthestChecker) {
                                            if (stateOrBuilder.getDiceValuesList().get(1) > j) {
                                                usable1 = true;
                                            }
                                        } else if (stateOrBuilder.getDiceValuesList().get(1) == j + 1) {
                                            usable1 = true;
                                        }
                                    }

                                    if (stateOrBuilder.getDiceValuesList().get(2) > 0) {
                                        if (j == farthestChecker) {
                                            if (stateOrBuilder.getDiceValuesList().get(2) > j) {
                                                usable2 = true;
                                            }
                                        } else if (stateOrBuilder.getDiceValuesList().get(2) == j + 1) {
                                            usable2 = true;
                                        }
                                    }

                                    if (stateOrBuilder.getDiceValuesList().get(3) > 0) {
                                        if (j == farthestChecker) {
                                            if (stateOrBuilder.getDiceValuesList().get(3) > j) {
                                                usable3 = true;
                                            }
                                        } else if (stateOrBuilder.getDiceValuesList().get(3) == j + 1) {
                                            usable3 = true;
                                        }
                                    }

                                    if (usable0 || usable1 || usable2 || usable3) answer.add(j);
                                }
                                j++;
                            }
                        } else {
                            // Reverse home is 18..23, and bearing off from j takes 24 - j pips.
                            // Example: a checker on 20 needs a 4, or, if 20 is the farthest
                            // (lowest own home index), any die above 3.
                            int j = 23;
                            while (17 < j) {
                                if (stateOrBuilder.getCheckers(j) != 0 && getCheckerOwner(stateOrBuilder.getCheckers(j)) == currentColor) {
                                    usable0 = false;
                                    usable1 = false;
                                    usable2 = false;
                                    usable3 = false;

                                    if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                                        if (j == farthestChecker) {
                                            if (stateOrBuilder.getDiceValuesList().get(0) > 23 - j) {
                                                usable0 = true;
                                            }
                                        } else if (stateOrBuilder.getDiceValuesList().get(0) == 24 - j) {
                                            usable0 = true;
                                        }
                                    }

                                    if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                                        if (j == farthestChecker) {
                                            if (stateOrBuilder.getDiceValuesList().get(1) > 23 - j) {
                                                usable1 = true;
                                            }
                                        } else if (stateOrBuilder.getDiceValuesList().get(1) == 24 - j) {
                                            usable1 = true;
                                        }
                                    }

                                    if (stateOrBuilder.getDiceValuesList().get(2) > 0) {
                                        if (j == farthestChecker) {
                                            if (stateOrBuilder.getDiceValuesList().get(2) > 23 - j) {
                                                usable2 = true;
                                            }
                                        } else if (stateOrBuilder.getDiceValuesList().get(2) == 24 - j) {
                                            usable2 = true;
                                        }
                                    }

                                    if (stateOrBuilder.getDiceValuesList().get(3) > 0) {
                                        if (j == farthestChecker) {
                                            if (stateOrBuilder.getDiceValuesList().get(3) > 23 - j) {
                                                usable3 = true;
                                            }
                                        } else if (stateOrBuilder.getDiceValuesList().get(3) == 24 - j) {
                                            usable3 = true;
                                        }
                                    }

                                    if (usable0 || usable1 || usable2 || usable3) answer.add(j);
                                }
                                j--;
                            }
                        }
                    }
                }
                // Ends the slot search after the first positive slot, since the checks above
                // already covered all four slots.
                break;
            }
            i++;
        }

        // A set, so a point found usable by several dice appears once.
        return answer;
    }

    // 0 for a positive point, 1 for a negative one, -1 for an empty one.
    private static int colorOfCount(int value) {
        // Only the sign decides: -3 gives 1, 2 gives 0, and 0 gives -1, which never equals a
        // player color in the comparisons here.
        return value > 0 ? 0 : (value < 0 ? 1 : -1);
    }

    /**
     * Turn indexes the players list; the returned color is compared against the 0 or 1 from
     * getCheckerOwner throughout.
     */
    public static final int getCurrentColor(StateOrBuilder stateOrBuilder) {
        return stateOrBuilder.getPlayers(stateOrBuilder.getTurn()).getColor();
    }

    // Target points reachable from the given point; -1 stands for bearing off.
    // Also records in pointMoves and bearOffMoves which dice lead to each target.
    public static final HashSet<Integer> getTargetPoints(StateOrBuilder stateOrBuilder, int point, boolean idle) {
        // point is a source board index, or the bar start: 24 forward and -1 reverse, so one die
        // lands on 24 - die or die - 1. With idle true, only targets reached with a single die are
        // offered. Reverse targets are returned as 23 minus the board index, while pointMoves
        // stays keyed by the board index. A returned -1 means bearing off.
        HashSet<Integer> answer = new HashSet<>();

        // Both tables are cleared on each call, so applyMoves sees only this call's records. The
        // bearOffMoves rows of both players are reset, not just the current one.
        int j = 0;
        while (j < 24) {
            Arrays.fill(pointMoves[j], 0);
            j++;
        }

        j = 0;
        while (j < 2) {
            Arrays.fill(bearOffMoves[j], 0);
            j++;
        }

        // Every check reads the board as it is before the move. Steps after the first use
        // canLandAfterMove and findFarthestCheckerExcept to judge the board as it would be after
        // earlier dice.
        int currentColor = getCurrentColor(stateOrBuilder);
        boolean allCheckersInHome = allCheckersInHome(stateOrBuilder);
        // Number of dice left in a double, assumed to be all four unless the slot tests below find
        // fewer.
        int maxOrderCount = 4;

        if (isForwardDirection(stateOrBuilder)) {
            int i;
            // A positive fourth slot means a double is in play. Played slots are taken as the
            // leading ones, so the first positive slot gives the count left: slot 0 gives 4, slot
            // 1 gives 3, slot 2 gives 2, otherwise 1.
            if (stateOrBuilder.getDiceValuesList().get(3) > 0) {
                if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                    i = 1;
                } else {
                    if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                        maxOrderCount = 3;
                    } else if (stateOrBuilder.getDiceValuesList().get(2) > 0) {
                        maxOrderCount = 2;
                    } else {
                        maxOrderCount = 1;
                    }
                    i = 1;
                }

                // i is how many dice of the double this checker uses. Each pass first tests
                // bearing off with i dice, then the landing at point - i * die.
                while (i <= maxOrderCount) {
                    // With one die the plain home test applies. With more, the test assumes the
                    // checker already stands at point - (i - 1) * die.
                    boolean canTake = i == 1 ? allCheckersInHome : canLandAfterMove(stateOrBuilder, point, point - (i - 1) * stateOrBuilder.getDiceValuesList().get(3));
                    if (canTake) {
                        int farthest = i == 1 ? findFarthestChecker(stateOrBuilder) : findFarthestCheckerExcept(stateOrBuilder, point, point - (i - 1) * stateOrBuilder.getDiceValuesList().get(3));
                        // Bearing off with i dice is exact when i * die == point + 1; overshooting
                        // is allowed only when the checker's last board spot is the farthest home
                        // point. Example: die 2 from point 3 with i = 2 gives 4 == 4, an exact
                        // bear-off.
                        if ((point - (i - 1) * stateOrBuilder.getDiceValuesList().get(3) == farthest) ? i * stateOrBuilder.getDiceValuesList().get(3) > point : i * stateOrBuilder.getDiceValuesList().get(3) == point + 1) {
                            // idle limits the offer to what one die alone can do.
                            if (!(idle && i != 1)) {
                                answer.add(-1);
                                // i only grows, so the first bear-off recorded uses the fewest
                                // dice, and later ones leave it alone.
                                if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                    j = 0;
                                    while (j < i) {
                                        // 1-based die index; the remaining doubles sit in the last maxOrderCount slots
                                        bearOffMoves[stateOrBuilder.getTurn()][j] = j + 5 - maxOrderCount;
                                        j++;
                                    }
                                }
                            }
                        }
                    }

                    // Once i dice pass index 0 the checker is off the board. Bearing off with
                    // those i dice was already tested above, and no further point landings exist.
                    if (point - i * stateOrBuilder.getDiceValuesList().get(3) < 0) break;

                    int nextChecker = stateOrBuilder.getCheckers(point - i * stateOrBuilder.getDiceValuesList().get(3));
                    // Each step of a double must land on an open point. A blocked point ends the
                    // chain, because later dice would pass through it.
                    if (nextChecker == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point - i * stateOrBuilder.getDiceValuesList().get(3))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point - i * stateOrBuilder.getDiceValuesList().get(3))) == 1) {
                        if (!(idle && i != 1)) {
                            answer.add(point - i * stateOrBuilder.getDiceValuesList().get(3));
                            j = 0;
                            while (j < i) {
                                // Records the first i remaining slots as 1-based indices, with the
                                // same mapping as for bearing off, so applyMoves plays them in
                                // order.
                                pointMoves[point - i * stateOrBuilder.getDiceValuesList().get(3)][j] = j + 5 - maxOrderCount;
                                j++;
                            }
                        }

                        // From the forward bar start at 24, later steps are offered only when this
                        // is the last checker on the bar, since the others must enter first.
                        if (point == 24) {
                            if (Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24)) > 1) {
                                break;
                            }
                        }
                    } else break;

                    // Stops after the last remaining die of the double, matching the loop
                    // condition.
                    if (i == maxOrderCount) break;
                    i++;
                }
                return answer;
            } else {
                // Non-double bearing off with one die: exact or, from the farthest point,
                // overshooting. Die 1 is written before die 2, and die 2 writes only into an empty
                // slot, so die 1 wins when both qualify.
                if (allCheckersInHome) {
                    int farthest = findFarthestChecker(stateOrBuilder);
                    if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                        if (point == farthest) {
                            if (stateOrBuilder.getDiceValuesList().get(0) > point) {
                                answer.add(-1);
                                if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                    bearOffMoves[stateOrBuilder.getTurn()][0] = 1;
                                }
                            }
                        } else {
                            if (stateOrBuilder.getDiceValuesList().get(0) == point + 1) {
                                answer.add(-1);
                                if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                    bearOffMoves[stateOrBuilder.getTurn()][0] = 1;
                                }
                            }
                        }
                    }
                    if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                        if (point == farthest) {
                            if (stateOrBuilder.getDiceValuesList().get(1) > point) {
                                answer.add(-1);
                                if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                    bearOffMoves[stateOrBuilder.getTurn()][0] = 2;
                                }
                            }
                        } else {
                            if (stateOrBuilder.getDiceValuesList().get(1) == point + 1) {
                                answer.add(-1);
                                if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                    bearOffMoves[stateOrBuilder.getTurn()][0] = 2;
                                }
                            }
                        }
                    }
                }
                // First die alone, then die 1 followed by die 2 through that landing point, then
                // bearing off with both.
                if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                    if (point - stateOrBuilder.getDiceValuesList().get(0) >= 0) {
                        if (stateOrBuilder.getCheckers(point - stateOrBuilder.getDiceValuesList().get(0)) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point - stateOrBuilder.getDiceValuesList().get(0))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point - stateOrBuilder.getDiceValuesList().get(0))) == 1) {
                            answer.add(point - stateOrBuilder.getDiceValuesList().get(0));
                            pointMoves[point - stateOrBuilder.getDiceValuesList().get(0)][0] = 1;

                            // Chaining from the bar is left out while other checkers still wait
                            // there. The intermediate landing was already found open above.
                            if (!(point == 24 && Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24)) > 1) && stateOrBuilder.getDiceValuesList().get(1) > 0) {
                                if (point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)) >= 0) {
                                    if ((stateOrBuilder.getCheckers(point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)))) == 1)) {
                                        // A sum target needs both dice, so idle leaves it out.
                                        if (!idle) {
                                            answer.add(point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)));
                                            pointMoves[point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))][0] = 1;
                                            pointMoves[point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))][1] = 2;
                                        }
                                    }
                                }
                            }

                            // Bearing off with die 1 then die 2, judged as if the first step were
                            // done. Example forward: a lone outside checker on 7 with dice 3 and
                            // 5. 7 - 3 = 4 is home; if 4 is then the farthest, 8 > 7 bears off.
                            if (canLandAfterMove(stateOrBuilder, point, point - stateOrBuilder.getDiceValuesList().get(0))) {
                                int farthest = findFarthestCheckerExcept(stateOrBuilder, point, point - stateOrBuilder.getDiceValuesList().get(0));
                                if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                                    if ((point - stateOrBuilder.getDiceValuesList().get(0) == farthest) ? stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) > point : stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) == point + 1) {
                                        if (!idle) {
                                            answer.add(-1);
                                            if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                                bearOffMoves[stateOrBuilder.getTurn()][0] = 1;
                                                bearOffMoves[stateOrBuilder.getTurn()][1] = 2;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same checks with die 2 played first. Where the die 1 branch already recorded a
                // sum or a bear-off, the order 1 then 2 is kept.
                if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                    if (point - stateOrBuilder.getDiceValuesList().get(1) >= 0) {
                        if (stateOrBuilder.getCheckers(point - stateOrBuilder.getDiceValuesList().get(1)) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point - stateOrBuilder.getDiceValuesList().get(1))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point - stateOrBuilder.getDiceValuesList().get(1))) == 1) {
                            answer.add(point - stateOrBuilder.getDiceValuesList().get(1));
                            pointMoves[point - stateOrBuilder.getDiceValuesList().get(1)][0] = 2;

                            if (!(point == 24 && Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24)) > 1) && stateOrBuilder.getDiceValuesList().get(0) > 0) {
                                if (point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)) >= 0) {
                                    if (stateOrBuilder.getCheckers(point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)))) == 1) {
                                        if (!idle) {
                                            answer.add(point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)));
                                            // Records the order 2 then 1 only if the die 1 branch
                                            // did not already record a route to this sum target.
                                            if (pointMoves[point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))][0] == 0) {
                                                pointMoves[point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))][0] = 2;
                                                pointMoves[point - (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))][1] = 1;
                                            }
                                        }
                                    }
                                }
                            }

                            if (canLandAfterMove(stateOrBuilder, point, point - stateOrBuilder.getDiceValuesList().get(1))) {
                                int farthest = findFarthestCheckerExcept(stateOrBuilder, point, point - stateOrBuilder.getDiceValuesList().get(1));
                                if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                                    if ((point - stateOrBuilder.getDiceValuesList().get(1) == farthest) ? stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) > point : stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) == point + 1) {
                                        if (!idle) {
                                            answer.add(-1);
                                            // Recorded only when no bear-off sequence exists yet
                                            // for this player in this call.
                                            if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                                bearOffMoves[stateOrBuilder.getTurn()][0] = 2;
                                                bearOffMoves[stateOrBuilder.getTurn()][1] = 1;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                return answer;
            }
        } else {
            // Reverse direction mirrors the forward logic: steps add the die, home is 18..23, the
            // bar start is -1, and bearing off needs 24 - point pips.
            int i = 1;

            if (stateOrBuilder.getDiceValuesList().get(3) > 0) {
                if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                    maxOrderCount = 4;
                } else {
                    if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                        maxOrderCount = 3;
                    } else {
                        if (stateOrBuilder.getDiceValuesList().get(2) > 0) {
                            maxOrderCount = 2;
                        } else {
                            maxOrderCount = 1;
                        }
                    }
                }

                while (i <= maxOrderCount) {
                    // As in the forward branch, after i - 1 dice the checker would stand at point
                    // + (i - 1) * die.
                    boolean canTake = (i == 1) ? allCheckersInHome : canLandAfterMove(stateOrBuilder, point, ((i - 1) * stateOrBuilder.getDiceValuesList().get(3)) + point);
                    if (canTake) {
                        int farthest = (i == 1) ? findFarthestChecker(stateOrBuilder) : findFarthestCheckerExcept(stateOrBuilder, point, ((i - 1) * stateOrBuilder.getDiceValuesList().get(3)) + point);
                        // From the farthest spot, any total above 23 - point bears off; elsewhere
                        // the total must equal 24 - point. Example: point 20, die 2, i = 2 gives 4
                        // == 24 - 20, an exact bear-off.
                        if (point + (i - 1) * stateOrBuilder.getDiceValuesList().get(3) == farthest) {
                            if (i * stateOrBuilder.getDiceValuesList().get(3) > 23 - point) {
                                if (!idle || i == 1) {
                                    answer.add(-1);
                                    if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                        j = 0;
                                        while (j < i) {
                                            bearOffMoves[stateOrBuilder.getTurn()][j] = j + 5 - maxOrderCount;
                                            j++;
                                        }
                                    }
                                }

                            }
                        } else {
                            if (i * stateOrBuilder.getDiceValuesList().get(3) == 24 - point) {
                                if (!idle || i == 1) {
                                    answer.add(-1);
                                    if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                        j = 0;
                                        while (j < i) {
                                            bearOffMoves[stateOrBuilder.getTurn()][j] = j + 5 - maxOrderCount;
                                            j++;
                                        }
                                    }
                                }

                            }
                        }
                    }

                    // A landing past 23 leaves the board, so no more point targets exist for
                    // larger i.
                    if (((point + i * stateOrBuilder.getDiceValuesList().get(3)) > 23)) break;

                    int nextChecker = stateOrBuilder.getCheckers(point + i * stateOrBuilder.getDiceValuesList().get(3));

                    if (nextChecker == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point + i * stateOrBuilder.getDiceValuesList().get(3))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point + (i * stateOrBuilder.getDiceValuesList().get(3)))) == 1) {
                        if (!idle || i == 1) {
                            // Returned mirrored: board index 21 comes back as 2, while pointMoves
                            // is still written at 21.
                            answer.add(23 - (point + i * stateOrBuilder.getDiceValuesList().get(3)));
                            j = 0;

                            while (j < i) {
                                pointMoves[point + i * stateOrBuilder.getDiceValuesList().get(3)][j] = j + 5 - maxOrderCount;
                                j++;
                            }
                        }
                    } else {
                        break;
                    }

                    // In this direction the bar start is -1. More than one checker on the bar
                    // stops this checker after one die.
                    if (point == -1) {
                        if (Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24)) > 1) {
                            break;
                        }
                    }

                    if (i == maxOrderCount) break;
                    i++;
                }
                return answer;
            }

            // Single-die bearing off as in the forward branch, with pips measured as 24 - point.
            if (allCheckersInHome) {
                int farthest = findFarthestChecker(stateOrBuilder);
                if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                    if (point == farthest) {
                        if (stateOrBuilder.getDiceValuesList().get(0) > 23 - point) {
                            answer.add(-1);
                            if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                bearOffMoves[stateOrBuilder.getTurn()][0] = 1;
                            }
                        }
                    } else {
                        if (stateOrBuilder.getDiceValuesList().get(0) == 24 - point) {
                            answer.add(-1);
                            if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                bearOffMoves[stateOrBuilder.getTurn()][0] = 1;
                            }
                        }
                    }
                }

                if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                    if (point == farthest) {
                        if (stateOrBuilder.getDiceValuesList().get(1) > 23 - point) {
                            answer.add(-1);
                            if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                bearOffMoves[stateOrBuilder.getTurn()][0] = 2;
                            }
                        }
                    } else {
                        if (stateOrBuilder.getDiceValuesList().get(1) == 24 - point) {
                            answer.add(-1);
                            if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                bearOffMoves[stateOrBuilder.getTurn()][0] = 2;
                            }
                        }
                    }
                }
            }

            // Die 1 alone, then die 1 followed by die 2, then bearing off after die 1, all
            // measured upward.
            if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                if (point + stateOrBuilder.getDiceValuesList().get(0) <= 23) {
                    if (stateOrBuilder.getCheckers(point + stateOrBuilder.getDiceValuesList().get(0)) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point + stateOrBuilder.getDiceValuesList().get(0))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point + stateOrBuilder.getDiceValuesList().get(0))) == 1) {
                        // Mirrored report again: entering from -1 with a 4 lands on board index 3
                        // and is returned as 20.
                        answer.add(23 - (point + stateOrBuilder.getDiceValuesList().get(0)));
                        pointMoves[point + stateOrBuilder.getDiceValuesList().get(0)][0] = 1;

                        // Bar rule as before: only the last checker on the bar may go on to use
                        // the second die.
                        if (!(point == -1 && Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24)) > 1) && stateOrBuilder.getDiceValuesList().get(1) > 0) {
                            if (point + stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) <= 23) {
                                if ((stateOrBuilder.getCheckers(point + (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point + (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point + (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1)))) == 1)) {
                                    if (!idle) {
                                        answer.add(23 - (point + (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))));
                                        pointMoves[point + (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))][0] = 1;
                                        pointMoves[point + (stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1))][1] = 2;
                                    }
                                }
                            }
                        }

                        // Bearing off with die 1 then die 2, judged as if the checker already
                        // stood at point + die 1.
                        if (canLandAfterMove(stateOrBuilder, point, point + stateOrBuilder.getDiceValuesList().get(0))) {
                            int farthest = findFarthestCheckerExcept(stateOrBuilder, point, point + stateOrBuilder.getDiceValuesList().get(0));
                            if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                                if ((point + stateOrBuilder.getDiceValuesList().get(0) == farthest) ? stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) > 23 - point : stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) == 24 - point) {
                                    if (!idle) {
                                        answer.add(-1);
                                        if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                            bearOffMoves[stateOrBuilder.getTurn()][0] = 1;
                                            bearOffMoves[stateOrBuilder.getTurn()][1] = 2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Die 2 first. Sum targets and bear-offs already recorded in the order 1 then 2 keep
            // that order.
            if (stateOrBuilder.getDiceValuesList().get(1) > 0) {
                if (point + stateOrBuilder.getDiceValuesList().get(1) <= 23) {
                    if (stateOrBuilder.getCheckers(point + stateOrBuilder.getDiceValuesList().get(1)) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point + stateOrBuilder.getDiceValuesList().get(1))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point + stateOrBuilder.getDiceValuesList().get(1))) == 1) {

                        answer.add(23 - (point + stateOrBuilder.getDiceValuesList().get(1)));
                        pointMoves[point + stateOrBuilder.getDiceValuesList().get(1)][0] = 2;

                        // True when the source is a point, or when at most one checker sits on the
                        // bar.
                        boolean mayChain = point != -1 || Math.abs(stateOrBuilder.getCheckers(stateOrBuilder.getTurn() + 24)) <= 1;
                        if (mayChain && stateOrBuilder.getDiceValuesList().get(0) > 0) {
                            if (point + stateOrBuilder.getDiceValuesList().get(1) + stateOrBuilder.getDiceValuesList().get(0) <= 23) {
                                if ((stateOrBuilder.getCheckers(point + (stateOrBuilder.getDiceValuesList().get(1) + stateOrBuilder.getDiceValuesList().get(0))) == 0 || getCheckerOwner(stateOrBuilder.getCheckers(point + (stateOrBuilder.getDiceValuesList().get(1) + stateOrBuilder.getDiceValuesList().get(0)))) == currentColor || Math.abs(stateOrBuilder.getCheckers(point + (stateOrBuilder.getDiceValuesList().get(1) + stateOrBuilder.getDiceValuesList().get(0)))) == 1)) {
                                    if (!idle) {
                                        answer.add(23 - (point + (stateOrBuilder.getDiceValuesList().get(1) + stateOrBuilder.getDiceValuesList().get(0))));
                                        // The die 1 branch wins for the shared sum target if it
                                        // already recorded it.
                                        if (pointMoves[point + (stateOrBuilder.getDiceValuesList().get(1) + stateOrBuilder.getDiceValuesList().get(0))][0] == 0) {
                                            pointMoves[point + (stateOrBuilder.getDiceValuesList().get(1) + stateOrBuilder.getDiceValuesList().get(0))][0] = 2;
                                            pointMoves[point + (stateOrBuilder.getDiceValuesList().get(1) + stateOrBuilder.getDiceValuesList().get(0))][1] = 1;
                                        }
                                    }
                                }
                            }
                        }

                        if (canLandAfterMove(stateOrBuilder, point, point + stateOrBuilder.getDiceValuesList().get(1))) {
                            int farthest = findFarthestCheckerExcept(stateOrBuilder, point, point + stateOrBuilder.getDiceValuesList().get(1));
                            if (stateOrBuilder.getDiceValuesList().get(0) > 0) {
                                if ((point + stateOrBuilder.getDiceValuesList().get(1) == farthest) ? stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) > 23 - point : stateOrBuilder.getDiceValuesList().get(0) + stateOrBuilder.getDiceValuesList().get(1) == 24 - point) {
                                    if (!idle) {
                                        answer.add(-1);
                                        if (bearOffMoves[stateOrBuilder.getTurn()][0] == 0) {
                                            bearOffMoves[stateOrBuilder.getTurn()][0] = 2;
                                            bearOffMoves[stateOrBuilder.getTurn()][1] = 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Point targets here are reported mirrored, but a -1 still means bearing off.
            return answer;
        }
    }

    // Color of the player owning the checkers on a point, -1 when empty.
    public static final int getCheckerOwner(int checkers) {
        // Example: -2 gives 1, 3 gives 0, 0 gives -1.
        return colorOfCount(checkers);
    }

    /**
     * This is the inverse of takeChecker. On a board index it adds one checker of the current
     * color: +1 for color 0 and -1 for color 1.
     */
    private static final void placeChecker(State.Builder stateBuilder, int index) {
        // At index 24 or above the count always goes up whatever the color, matching the positive
        // counts that moveChecker keeps on bars and borne-off totals.
        int c = stateBuilder.getCheckers(index);
        int currentColor = getCurrentColor(stateBuilder);
        if (index < 24 && currentColor != 0) {
            c--;
        } else c++;

        stateBuilder.setCheckers(index, c);
    }

    // Plays the dice recorded by getTargetPoints step by step until the target is reached.
    public static final void applyMoves(State.Builder stateBuilder, int from, int to) {
        // Plays the dice that getTargetPoints recorded for this target, one die per recursive
        // call. It relies on pointMoves and bearOffMoves still holding the entries from the last
        // getTargetPoints call, so that call must come first.
        boolean isForwardDirection = isForwardDirection(stateBuilder);
        // A target of 26 or more means bearing off, which reads the current player's bearOffMoves row.
        // Any other target reads pointMoves at that target index.
        if (to >= 26) {
            // Searches the current player's four slots for the first recorded die. Each entry is
            // zeroed once played, so the next recursive call finds the following one.
            int i = 0;
            while (i <= 3) {
                int barMoved = bearOffMoves[stateBuilder.getTurn()][i];
                if (barMoved > 0) {
                    // Entries are 1-based slots. The slot's value is negated to mark the die
                    // played, and the positive-value tests in getMovablePoints and getTargetPoints
                    // then skip it.
                    int diceValue = stateBuilder.getDiceValues(bearOffMoves[stateBuilder.getTurn()][i] - 1);
                    stateBuilder.setDiceValues(bearOffMoves[stateBuilder.getTurn()][i] - 1, -diceValue);
                    bearOffMoves[stateBuilder.getTurn()][i] = 0;
                    // A step that leaves 0..23 goes to the player's borne-off counter at 26 +
                    // turn. Example forward: from 2 with a 5 gives -3, so the checker goes to 26 +
                    // turn.
                    int nextPoint = isForwardDirection ? from - diceValue : from + diceValue;
                    if (nextPoint < 0 || nextPoint > 23) {
                        nextPoint = stateBuilder.getTurn() + 26;
                    }
                    moveChecker(stateBuilder, from, nextPoint);
                    // Continues from the new spot toward the same target. Every call that plays a
                    // die returns right after recursing, so only the innermost call reaches the
                    // final line.
                    applyMoves(stateBuilder, nextPoint, to);
                    return;
                }
                i++;
            }
        } else {
            int i = 0;
            while (i <= 3) {
                // Indexed by the board index of the target. In reverse direction, to must be that
                // board index, not the mirrored value that getTargetPoints returns.
                int pointMoved = pointMoves[to][i];
                if (pointMoved > 0) {
                    int diceValue = stateBuilder.getDiceValues(pointMoved - 1);
                    stateBuilder.setDiceValues(pointMoves[to][i] - 1, -diceValue);
                    pointMoves[to][i] = 0;
                    // From a bar index the step starts at the virtual entry point: 24 forward and
                    // -1 otherwise. Example forward: entering with a 3 gives limit 24, the target
                    // lies below it, and the next point is 21.
                    int limit = from >= 24 ? (isForwardDirection ? 24 : -1) : from;
                    // The direction comes from where the target lies relative to the start, so
                    // each recursive call advances one die toward to.
                    int nextPoint = (to < limit) ? limit - diceValue : limit + diceValue;
                    moveChecker(stateBuilder, from, nextPoint);
                    applyMoves(stateBuilder, nextPoint, to);
                    return;
                }
                i++;
            }
        }
        // Runs once no recorded die is left for this target, and sets the selected point to -2.
        stateBuilder.setSelectedPoint(-2);
    }

    static {
        // Tables shared by every call: 24 targets, or 2 players, each by 4 dice slots, since a
        // double has four.
        pointMoves = new int[24][4];

        bearOffMoves = new int[2][4];
    }

    // Per target point: 1-based dice indices, in playing order, that reach it.
    private static final int[][] pointMoves;
    // Per player: 1-based dice indices, in playing order, for bearing off.
    private static final int[][] bearOffMoves;
}
