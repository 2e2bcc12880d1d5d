/*
 * Holds one int with an id. a() copies frameValue from another instance, and b(id) copies it into
 * a new one.
 */
package unnamed;

public final class IntTimedValue extends pw4 {
 public int frameValue;

 @Override
public final void a(pw4 other) {
     this.frameValue = ((IntTimedValue)other).frameValue;
 }

 @Override
public final pw4 b(long id) {
     return new IntTimedValue(this.frameValue, id);
 }

 public IntTimedValue(int value, long id) {
     super(id);
     this.frameValue = value;
 }
}
