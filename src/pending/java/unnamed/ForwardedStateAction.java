/*
 * Turns a packed pointer position into an HsvColor, hands it to target, and then calls onFinished.
 * Kind 0 maps the position's low 32 bits against the size's low 32 bits to a hue from 0 to 360.
 * Other kinds pass the position and size through PickerMath.positionToFractions and use the two
 * fractions as the second and third arguments of pack. Both constructors fill the same fields, and
 * which one is called sets the kind: the one starting with target gives 0, and the one starting
 * with onFinished gives 1.
 */
package unnamed;

public final class ForwardedStateAction implements UnaryFunction {
   public final int kind;
   public final UnaryFunction target;
   public final NoArgAction onFinished;
   public final ObservableState startValue;
   public final ObservableState endValue;

   public ForwardedStateAction(NoArgAction onFinished, ObservableState startValue, UnaryFunction target, ObservableState endValue) {
      this.kind = 1;
      this.onFinished = onFinished;
      this.startValue = startValue;
      this.target = target;
      this.endValue = endValue;
   }

   @Override
   public final Object apply(Object input) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      ReadableState endValue = this.endValue;
      UnaryFunction target = this.target;
      ReadableState startValue = this.startValue;
      NoArgAction onFinished = this.onFinished;
      LongPair position = (LongPair) input;
      switch (kind) {
         case 0: {
            long packedPosition = position.packed;
            long packedSize = ((LongUtils) startValue.getValue()).value;
            // The low 32 bits of the position are read as float bits, while the size's low 32 bits
            // are taken as an integer and widened to float.
            float y = Float.intBitsToFloat((int) (packedPosition & 0xffffffffL));
            float height = (int) (packedSize & 0xffffffffL);
            // y is clamped to the range 0 to height and scaled to 0 to 360. For example, height
            // 200 and y 50 give a hue of 90, and y 250 clamps to 200, giving 360.
            long color = HsvColor.pack(MathUtils.clamp(y, 0.0F, height) / height * 360.0F, 0.0F, 0.0F, 6, ((HsvColor) endValue.getValue()).value);
            target.apply(new HsvColor(color));
            // onFinished runs only after target has received the new color.
            onFinished.invoke();
            return unit;
         }
         default: {
            ValuePair fractions = PickerMath.positionToFractions(position.packed, ((LongUtils) startValue.getValue()).value);
            long color = HsvColor.pack(0.0F, ((Number) fractions.first).floatValue(), ((Number) fractions.second).floatValue(), 1,
                  ((HsvColor) endValue.getValue()).value);
            target.apply(new HsvColor(color));
            onFinished.invoke();
            return unit;
         }
      }
   }

   public ForwardedStateAction(UnaryFunction target, NoArgAction onFinished, ObservableState startValue, ObservableState endValue) {
      this.kind = 0;
      this.target = target;
      this.onFinished = onFinished;
      this.startValue = startValue;
      this.endValue = endValue;
   }
}
