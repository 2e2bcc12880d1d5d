/*
 * Turns SVG-style path data into a list of path node objects, one per command segment. parse trims
 * the text, finds each command letter and reads the numbers after it into the parser's reusable
 * values array. It then emits nodes from fixed-size groups of those numbers, absolute for
 * upper-case letters and relative for lower-case ones. The values array is shared scratch space:
 * parse overwrites it and may swap in a larger one, so it must be non-null on entry. The kind flag
 * affects only toString.
 */
package unnamed;

import java.util.ArrayList;

public final class PathParser
{
    /**
     * DEFAULT comes from the nine-value constructor, so its kind is 0, and passing it to parse
     * overwrites those nine values.
     */
    public static final PathParser DEFAULT = new PathParser(new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});

    /**
     * Set to 0 by the float-array constructor and to 1 by the no-argument one; only toString reads
     * it.
     */
    public final int kind;

    public PathParser( float[] values )
    {
        kind = 0;
        this.values = values;
    }

    /**
     * Returns an empty list for empty or all-whitespace input, and throws IllegalArgumentException
     * for an unknown command letter.
     */
    public static ArrayList parse(
        PathParser pathParser,
        String pathData )
    {
        ArrayList list = new ArrayList();
        int pathSize = pathData.length();
        int end;
        // Skips leading characters that compare at or below 32, which are the space and the
        // control characters.
        for ( end = 0; end < pathSize && ArrayUtils.compare( pathData.charAt( end ), 32 ) <= 0; end++ )
        {
        }
        // Trims the same characters from the end, and stops at end so the range never inverts.
        while ( pathSize > end && ArrayUtils.compare( pathData.charAt( pathSize - 1 ), 32 ) <= 0 )
            pathSize--;

        // Counts how many numbers the current command has read; the switch below uses it to size
        // its groups.
        int currentIndex = 0;
        while ( end < pathSize )
        {
            int next;
            char cmd;
            // Advance to the next command letter; 'e' is part of a number's exponent
            while ( true )
            {
                // Characters that are not command letters, such as numbers before the first
                // command, are stepped over and dropped.
                next = end + 1;
                cmd = pathData.charAt( end );
                // OR-ing with 32 maps an ASCII upper-case letter to its lower-case form; for
                // example, 'M' (77) becomes 'm' (109).
                int lowerCmd = cmd | 32;
                // The product is zero or less only when lowerCmd lies between 'a' (97) and 'z'
                // (122). For 'm' it is (109-122)*(109-97) = -156, and for the digit '5' it is
                // (53-122)*(53-97) = 3036. 'e' and 'E' are left out so that exponents such as 1e5
                // are not taken as commands.
                if ( ( lowerCmd - 122 ) * ( lowerCmd - 97 ) <= 0 && lowerCmd != 101 )
                {
                    break;
                }
                // If the end is reached without a letter, cmd becomes 0, and the else branch then
                // moves end to the text length, which ends the outer loop.
                if ( next >= pathSize )
                {
                    cmd = 0;
                    break;
                }
                end = next;
            }

            if ( cmd != 0 )
            {
                int lowerCmd = cmd | 32;
                // A close command takes no numbers, so next stays just past the letter and
                // currentIndex is not reset.
                if ( lowerCmd != 122 )
                {
                    // Skips whitespace between the letter and its first number.
                    for ( ; next < pathSize && ArrayUtils.compare( pathData.charAt( next ), 32 ) <= 0; next++ )
                    {
                    }

                    boolean isArc = lowerCmd == 97;
                    currentIndex = 0;
                    float nextFloat;
                    do
                    {
                        // The high 32 bits hold the new offset, the low 32 bits the float's bits
                        long floatAndNewOffset;
                        // In an arc, each group of seven holds the large-arc and sweep flags at
                        // positions 3 and 4. These are read from one character each, so flags
                        // written together, like 01, give 0 and then 1.
                        if ( isArc && 3 <= currentIndex % 7 && currentIndex % 7 < 5 )
                        {
                            floatAndNewOffset = CollectionsKt.parseNextFloat( pathData, next, Math.min( next + 1, pathSize ) );
                        }
                        else
                        {
                            floatAndNewOffset = CollectionsKt.parseNextFloat( pathData, next, pathSize );
                        }

                        next = (int) ( floatAndNewOffset >>> 32 );
                        nextFloat = Float.intBitsToFloat( (int) ( floatAndNewOffset & 0xFFFFFFFFL ) );

                        // NaN means no number was found at next, so the value is not stored and
                        // the do-while stops.
                        if ( !Float.isNaN( nextFloat ) )
                        {
                            pathParser.values[ currentIndex++ ] = nextFloat;
                            // When the array fills, it is doubled before the next write; for
                            // example, a length of 9 grows to 18 after the ninth value, so the
                            // store above always has room.
                            if ( currentIndex >= pathParser.values.length )
                            {
                                float[] newValues = new float[ currentIndex * 2 ];
                                System.arraycopy( pathParser.values, 0, newValues, 0, pathParser.values.length );
                                pathParser.values = newValues;
                            }
                        }

                        // Commas and whitespace both count as separators between numbers.
                        while ( next < pathSize && ( ArrayUtils.compare( pathData.charAt( next ), 32 ) <= 0 || pathData.charAt( next ) == ',' ) )
                        {
                            next++;
                        }
                    } while ( next < pathSize && !Float.isNaN( nextFloat ) );
                }

                // Read only after parsing, because growth may have replaced pathParser.values with
                // a larger array.
                float[] values = pathParser.values;
                int moveIndex = 2;
                // The switch uses the original letter, so its case picks absolute or relative
                // nodes; each branch emits one node per full group and drops any numbers left
                // over.
                switch ( cmd )
                {
                    case 'A':
                    {
                        int last = currentIndex - 7;
                        for ( int index = 0; index <= last; index += 7 )
                        {
                            // Any non-zero flag value becomes true.
                            list.add( new ArcTo( values[ index ], values[ index + 1 ], values[ index + 2 ], Float.compare( values[ index + 3 ], 0.0F ) != 0, Float.compare( values[ index + 4 ], 0.0F ) != 0, values[ index + 5 ], values[ index + 6 ] ) );
                        }
                        break;
                    }

                    case 'C':
                    {
                        int last = currentIndex - 6;
                        for ( int index = 0; index <= last; index += 6 )
                        {
                            list.add( new CubicTo( values[ index ], values[ index + 1 ], values[ index + 2 ], values[ index + 3 ], values[ index + 4 ], values[ index + 5 ] ) );
                        }
                        break;
                    }

                    case 'H':
                    {
                        int last = currentIndex - 1;
                        for ( int index = 0; index <= last; index++ )
                        {
                            list.add( new HorizontalTo( values[ index ] ) );
                        }
                        break;
                    }

                    case 'L':
                    {
                        // For example, L 1 2 3 leaves currentIndex at 3 and last at 1, so only
                        // LineTo(1, 2) is emitted and the 3 is dropped.
                        int last = currentIndex - 2;
                        for ( int index = 0; index <= last; index += 2 )
                        {
                            list.add( new LineTo( values[ index ], values[ index + 1 ] ) );
                        }
                        break;
                    }

                    case 'M':
                    {
                        // The first pair becomes a MoveTo and each later pair a LineTo, so M1 2 3
                        // 4 yields MoveTo(1, 2) and then LineTo(3, 4); with fewer than two numbers
                        // nothing is added.
                        int last = currentIndex - 2;
                        if ( last >= 0 )
                        {
                            list.add( new MoveTo( values[ 0 ], values[ 1 ] ) );
                            for ( ; moveIndex <= last; moveIndex += 2 )
                            {
                                list.add( new LineTo( values[ moveIndex ], values[ moveIndex + 1 ] ) );
                            }
                        }
                        break;
                    }

                    case 'Q':
                    {
                        int last = currentIndex - 4;
                        for ( int index = 0; index <= last; index += 4 )
                        {
                            list.add( new QuadTo( values[ index ], values[ index + 1 ], values[ index + 2 ], values[ index + 3 ] ) );
                        }
                        break;
                    }

                    case 'S':
                    {
                        int last = currentIndex - 4;
                        for ( int index = 0; index <= last; index += 4 )
                        {
                            list.add( new SmoothCubicTo( values[ index ], values[ index + 1 ], values[ index + 2 ], values[ index + 3 ] ) );
                        }
                        break;
                    }

                    case 'T':
                    {
                        int last = currentIndex - 2;
                        for ( int index = 0; index <= last; index += 2 )
                        {
                            list.add( new SmoothQuadTo( values[ index ], values[ index + 1 ] ) );
                        }
                        break;
                    }

                    case 'V':
                    {
                        int last = currentIndex - 1;
                        for ( int index = 0; index <= last; index++ )
                        {
                            list.add( new VerticalTo( values[ index ] ) );
                        }
                        break;
                    }

                    // Adds the one shared ClosePath; numbers written after Z are stepped over by
                    // the next command search.
                    case 'Z':
                    case 'z':
                    {
                        list.add( ClosePath.INSTANCE );
                        break;
                    }

                    case 'a':
                    {
                        int last = currentIndex - 7;
                        for ( int index = 0; index <= last; index += 7 )
                        {
                            list.add( new RelativeArcTo( values[ index ], values[ index + 1 ], values[ index + 2 ], Float.compare( values[ index + 3 ], 0.0F ) != 0, Float.compare( values[ index + 4 ], 0.0F ) != 0, values[ index + 5 ], values[ index + 6 ] ) );
                        }
                        break;
                    }

                    case 'c':
                    {
                        int last = currentIndex - 6;
                        for ( int index = 0; index <= last; index += 6 )
                        {
                            list.add( new RelativeCubicTo( values[ index ], values[ index + 1 ], values[ index + 2 ], values[ index + 3 ], values[ index + 4 ], values[ index + 5 ] ) );
                        }
                        break;
                    }

                    case 'h':
                    {
                        int last = currentIndex - 1;
                        for ( int index = 0; index <= last; index++ )
                        {
                            list.add( new RelativeHorizontalTo( values[ index ] ) );
                        }
                        break;
                    }

                    case 'l':
                    {
                        int last = currentIndex - 2;
                        for ( int index = 0; index <= last; index += 2 )
                        {
                            list.add( new RelativeLineTo( values[ index ], values[ index + 1 ] ) );
                        }
                        break;
                    }

                    case 'm':
                    {
                        // Works like M, except that both the move and the lines after it are
                        // relative.
                        int last = currentIndex - 2;
                        if ( last >= 0 )
                        {
                            list.add( new RelativeMoveTo( values[ 0 ], values[ 1 ] ) );
                            for ( ; moveIndex <= last; moveIndex += 2 )
                            {
                                list.add( new RelativeLineTo( values[ moveIndex ], values[ moveIndex + 1 ] ) );
                            }
                        }
                        break;
                    }

                    case 'q':
                    {
                        int last = currentIndex - 4;
                        for ( int index = 0; index <= last; index += 4 )
                        {
                            list.add( new RelativeQuadTo( values[ index ], values[ index + 1 ], values[ index + 2 ], values[ index + 3 ] ) );
                        }
                        break;
                    }

                    case 's':
                    {
                        int last = currentIndex - 4;
                        for ( int index = 0; index <= last; index += 4 )
                        {
                            list.add( new RelativeReflectiveCurveTo( values[ index ], values[ index + 1 ], values[ index + 2 ], values[ index + 3 ] ) );
                        }
                        break;
                    }

                    case 't':
                    {
                        int last = currentIndex - 2;
                        for ( int index = 0; index <= last; index += 2 )
                        {
                            list.add( new RelativeSmoothQuadTo( values[ index ], values[ index + 1 ] ) );
                        }
                        break;
                    }

                    case 'v':
                    {
                        int last = currentIndex - 1;
                        for ( int index = 0; index <= last; index++ )
                        {
                            list.add( new RelativeVerticalTo( values[ index ] ) );
                        }
                        break;
                    }

                    // Reached by any other letter, such as 'b' or 'x'; 'e' never gets here because
                    // the search skips it.
                    default:
                        throw new IllegalArgumentException( "Unknown command for: " + cmd );
                }
                // The next command search starts where number parsing stopped.
                end = next;
            }
            else
            {
                end = next;
            }
        }
        return list;
    }

    @Override
    public String toString()
    {
        // Only kind 0 gives a fixed name; kind 1 falls back to Object's toString.
        switch ( kind )
        {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * Leaves values null, so a parser built this way needs values assigned before it is passed to
     * parse.
     */
    public PathParser()
    {
        kind = 1;
    }

    /**
     * Scratch buffer that parse fills and may replace; its length is not the count of valid
     * entries, which parse tracks in currentIndex.
     */
    public float[] values;
}
