// Stand-in for the nachos ChipConfiguration: how a chip is drawn.
package com.hootsuite.nachos;

public class ChipConfiguration {
}
