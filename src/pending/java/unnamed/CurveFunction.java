/*
 * Maps a double through one of several curve forms chosen by kind, reading its coefficients from
 * the shared CurveParams. Kinds 0, 1, 4 and 5 delegate to CurveMath. Kinds 2 and 3 are power
 * curves with a linear segment below the breakpoint. Kind 6 and the default case apply the
 * algebraic inverses of kinds 2 and 3.
 */
package unnamed;

public final class CurveFunction
    implements DoubleTransform
{
    public final int      kind;
    public final CurveParams params;

    public CurveFunction(CurveParams curveParams, int kv)
    {
        this.kind   = kv;
        this.params = curveParams;
    }

    @Override
    public final double apply(double d)
    {
        int    k = kind;
        CurveParams p = params;
        switch (k)
        {
            case 0:
                return CurveMath.evalPower(p, d);
            case 1:
                return CurveMath.evalInverse(p, d);
            case 2:
            {
                double s = p.scale, o = p.offset, sl = p.slope, b = p.breakpoint;
                return d >= b ? Math.pow(s * d + o, p.gamma) : sl * d;
            }
            case 3:
            {
                double s = p.scale, o = p.offset, sl = p.slope, b = p.breakpoint, e = p.extra, ol = p.extraOffset;
                return d >= b ? Math.pow(s * d + o, p.gamma) + e : sl * d + ol;
            }
            case 4:
                return CurveMath.evalSmooth(p, d);
            case 5:
                return CurveMath.evalLinear(p, d);
            case 6:
            {
                double sv = p.scale, oc = p.offset, gn = p.slope, ug = p.breakpoint, di = p.gamma;
                // The threshold is breakpoint times slope, which is the linear segment's output at
                // the breakpoint. For example, slope 2 and breakpoint 0.5 give 1.0, so input 0.5
                // returns 0.25, undoing case 2.
                return d >= ug * gn ? (Math.pow(d, 1.0 / di) - oc) / sv : d / gn;
            }
            default:
            {
                double s2 = p.scale, o2 = p.offset, g2 = p.slope, u2 = p.breakpoint;
                double e2 = p.extra, ol2 = p.extraOffset, gi = p.gamma;
                double x  = d;
                // Any kind outside 0 to 6 lands here. It inverts case 3 by removing extra before
                // the root on the power branch and extraOffset before dividing on the linear
                // branch.
                return x >= u2 * g2 ? (Math.pow(x - e2, 1.0 / gi) - o2) / s2 : (x - ol2) / g2;
            }
        }
    }
}
