/*
 * Captures every argument of one ListItemComposable.TextContent call so the call can be run again
 * later with a composer. invoke unpacks the fields in the call's parameter order, prepares the two
 * changed-flag words and returns Unit; its second argument is ignored.
 */
package unnamed;

public final class TextContent implements Function2 {
   /**
    * First word of change flags from the original call; invoke ORs bit 0 into it before use.
    */
   public final int changed;
   public final String text;
   public final TextStyle style;
   public final FontWeight fontWeight;
   public final TextLayoutHandler onTextLayout;
   public final TextDecoration textDecoration;
   public final boolean softWrap;
   public final long color;
   public final long background;
   public final long letterSpacing;
   public final long lineHeight;
   /**
    * Second change-flag word, passed on with no extra bits.
    */
   public final int changed1;
   public final int minLines;
   /**
    * Passed unchanged as the final argument.
    */
   public final int defaultFlags;
   public final Function1 modifier;
   public final int overflow;
   public final int maxLines;
   public final FontFamily fontFamily;

   @Override
   public final Object invoke(Object composerArg, Object forceArg) {
      Composer composer = (Composer) composerArg;
      // Only the first word gets bit 0 set; both words then go through updateChangedFlags before
      // the call.
      int changedFlags = ComposeFlags.updateChangedFlags(this.changed | 1);
      int changedFlags1 = ComposeFlags.updateChangedFlags(this.changed1);
      // The argument order follows the callee rather than the field order: composer comes after
      // onTextLayout, and the three flag words come last.
      ListItemComposable.TextContent(this.text,
                                     this.style,
                                     this.color,
                                     this.background,
                                     this.fontFamily,
                                     this.fontWeight,
                                     this.letterSpacing,
                                     this.textDecoration,
                                     this.lineHeight,
                                     this.maxLines,
                                     this.softWrap,
                                     this.overflow,
                                     this.minLines,
                                     this.modifier,
                                     this.onTextLayout,
                                     composer,
                                     changedFlags,
                                     changedFlags1,
                                     this.defaultFlags);
      return Unit.INSTANCE;
   }

   /**
    * The parameters follow the callee's argument order without the composer, with the flag words
    * at the end.
    */
   public TextContent(String text, TextStyle style, long color, long background, FontFamily fontFamily, FontWeight fontWeight, long letterSpacing, TextDecoration textDecoration, long lineHeight, int maxLines, boolean softWrap, int overflow, int minLines, Function1 modifier, TextLayoutHandler onTextLayout, int changed, int changed1, int defaultFlags) {
      this.text = text;
      this.style = style;
      this.color = color;
      this.background = background;
      this.fontFamily = fontFamily;
      this.fontWeight = fontWeight;
      this.letterSpacing = letterSpacing;
      this.textDecoration = textDecoration;
      this.lineHeight = lineHeight;
      this.maxLines = maxLines;
      this.softWrap = softWrap;
      this.overflow = overflow;
      this.minLines = minLines;
      this.modifier = modifier;
      this.onTextLayout = onTextLayout;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaultFlags = defaultFlags;
   }
}
