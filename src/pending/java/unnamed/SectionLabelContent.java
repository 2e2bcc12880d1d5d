/*
 * Draws the label cards for a LabelInfo inside a composable. Kind 0 lays out the cards whose
 * presence depends on labelInfo.kind, and kinds 1, 2 and any other each render one text field of
 * the same LabelInfo through QueueSongHelper.showLabel. Kind 0 builds each card's body as a new
 * SectionLabelContent that shares this labelInfo and content but has kind 1, 2 or 3, so the album
 * card shows the title, the song card the footer and the artist card the subtitle. Each branch
 * runs its body only when the composer's shouldExecute accepts the changed flags, and otherwise
 * skips to the group end so the previous output is kept.
 */
package unnamed;

import player.phonograph.plus.R;

// Composable content for the labelled sections of a LabelInfo; kind selects the section.
public final class SectionLabelContent implements Function3 {
    public final int kind;
    public final LabelInfo labelInfo;
    public final Function1 content;

    @Override
    public final Object invoke(final Object block, final Object receiver, final Object modifier) {
        switch (this.kind) {
            case 0: {
                final LayoutModifiers2 wrapInScroll = (LayoutModifiers2) block;
                final SlotComposer composer = (SlotComposer) receiver;
                final int changedFlags = (int) modifier;
                wrapInScroll.getClass();
                if (composer.shouldExecute(changedFlags & 0x1, (changedFlags & 0x11) != 0x10)) {
                    // Worked cases: Track yields the song card and then the artist card, Album
                    // only the album card, Artist only the artist card, and any other kind draws
                    // no card.
                    final SectionKind sectionKind = this.labelInfo.kind;
                    if (sectionKind == SectionKind.Album) {
                        composer.startGroup(-1343751480);
                        ComposeHelpers.ShowCard(FloatLerp.stringResource(R.string.label_album, composer), null, LambdaFactory.composableLambda(-1223413908, new SectionLabelContent(this.labelInfo, this.content, 1), composer), composer, 384, 2);
                        composer.endGroup(false);
                    }
                    else {
                        // The branch not taken still opens and closes an empty group with its own
                        // key, so either outcome leaves a group at this position and the composer
                        // can tell the two apart across recompositions.
                        composer.startGroup(1293659616);
                        composer.endGroup(false);
                    }
                    if (sectionKind == SectionKind.Track) {
                        composer.startGroup(-1343739609);
                        ComposeHelpers.ShowCard(FloatLerp.stringResource(R.string.label_song, composer), null, LambdaFactory.composableLambda(2013083157, new SectionLabelContent(this.labelInfo, this.content, 2), composer), composer, 384, 2);
                        composer.endGroup(false);
                    }
                    else {
                        composer.startGroup(1294026656);
                        composer.endGroup(false);
                    }
                    if (sectionKind == SectionKind.Artist || sectionKind == SectionKind.Track) {
                        composer.startGroup(-1343726005);
                        ComposeHelpers.ShowCard(FloatLerp.stringResource(R.string.label_artist, composer), null, LambdaFactory.composableLambda(-1132051852, new SectionLabelContent(this.labelInfo, this.content, 3), composer), composer, 384, 2);
                        composer.endGroup(false);
                    }
                    else {
                        composer.startGroup(1294452224);
                        composer.endGroup(false);
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ModifierTransform constraint = (ModifierTransform) block;
                final SlotComposer composer = (SlotComposer) receiver;
                final int changedFlags = (int) modifier;
                constraint.getClass();
                if (composer.shouldExecute(changedFlags & 0x1, (changedFlags & 0x11) != 0x10)) {
                    final String title = this.labelInfo.title;
                    // A null title is shown as an empty string rather than skipped, so a label is
                    // emitted either way.
                    final String text = (title == null) ? "" : title;
                    final boolean changed = composer.changed(this.content);
                    // The MetadataMapper callback is cached in the composer slot and rebuilt only
                    // when content has changed or the slot is still empty, so recomposing with the
                    // same content reuses the same callback object.
                    Object callback = composer.rememberedValue();
                    if (changed || callback == ComposerSlots.EMPTY) {
                        callback = new MetadataMapper(6, this.content);
                        composer.updateRememberedValue(callback);
                    }
                    QueueSongHelper.showLabel(text, null, null, (Function1) callback, composer, 0, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ModifierTransform appendRenderLatencySample2 = (ModifierTransform) block;
                final SlotComposer composer = (SlotComposer) receiver;
                final int changedFlags = (int) modifier;
                appendRenderLatencySample2.getClass();
                if (composer.shouldExecute(changedFlags & 0x1, (changedFlags & 0x11) != 0x10)) {
                    // Renders the footer with null shown as empty, using its own remembered
                    // callback built as MetadataMapper kind 4.
                    final String footer = this.labelInfo.footer;
                    final String text = (footer == null) ? "" : footer;
                    final boolean changed2 = composer.changed(this.content);
                    Object callback = composer.rememberedValue();
                    if (changed2 || callback == ComposerSlots.EMPTY) {
                        callback = new MetadataMapper(4, this.content);
                        composer.updateRememberedValue(callback);
                    }
                    QueueSongHelper.showLabel(text, null, null, (Function1) callback, composer, 0, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 3, which the artist card passes, and for any kind outside 0 to 2;
            // it renders the subtitle with its own remembered MetadataMapper kind 5.
            default: {
                final ModifierTransform appendFrameTimeNs2 = (ModifierTransform) block;
                final SlotComposer composer = (SlotComposer) receiver;
                final int changedFlags = (int) modifier;
                appendFrameTimeNs2.getClass();
                if (composer.shouldExecute(changedFlags & 0x1, (changedFlags & 0x11) != 0x10)) {
                    final String subtitle = this.labelInfo.subtitle;
                    final String text = (subtitle == null) ? "" : subtitle;
                    final boolean changed3 = composer.changed(this.content);
                    Object callback = composer.rememberedValue();
                    if (changed3 || callback == ComposerSlots.EMPTY) {
                        callback = new MetadataMapper(5, this.content);
                        composer.updateRememberedValue(callback);
                    }
                    QueueSongHelper.showLabel(text, null, null, (Function1) callback, composer, 0, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
    
    /**
     * The kind picks the branch in invoke: 0 is the outer card list, and the nested instances that
     * branch creates use 1, 2 and 3.
     */
    public SectionLabelContent(final LabelInfo labelInfo, final Function1 content, final int kind) {
        this.kind = kind;
        this.labelInfo = labelInfo;
        this.content = content;
    }
}
