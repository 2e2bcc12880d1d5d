package unnamed;

import mms.musicbrainz.MusicBrainzRelease;
import mms.musicbrainz.MusicBrainzReleaseGroup;

/**
 * Serves as four Compose content lambdas for one MusicBrainz release, chosen by kind. Each takes a
 * layout scope, the composer and a changed bitmask, and returns UnitValue.INSTANCE. Kind 0 shows
 * the release group as an entity item whose inner content is this class again with kind 3. Kind 1
 * lists label names, kind 2 draws the release item in the scope, and any other kind shows the
 * release group title and id. Arguments of the wrong types throw ClassCastException at the casts.
 */
public final class ReleaseInfoContent implements TriFunction {
    public ReleaseInfoContent(MusicBrainzRelease release, int kind) {
        this.kind = kind;
        this.release = release;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        MusicBrainzRelease release = this.release;
        switch(kind) {
            case 0: {
                LayoutModifiers2 scope = (LayoutModifiers2)scopeArg;
                Composer2 composer = (Composer2)composerArg;
                int changed = (Integer)changedArg;
                // getClass() is called only so that a null scope throws NullPointerException here.
                scope.getClass();
                // When shouldExecute returns false, the composer skips to the group end instead of
                // emitting content. For example, changed 16 gives (16 & 17) == 16, so false is
                // passed as the second argument.
                if(composer.shouldExecute(changed & 1, ((changed & 17) != 16 ? true : false))) {
                    MusicBrainzReleaseGroup releaseGroup = release.getReleaseGroup();
                    releaseGroup.getClass();
                    String id = releaseGroup.getId();
                    Modifier2 modifier = ComposeUtils.padding(Dimensions.EMPTY, 0.0f, 4.0f, 1);
                    // The content is wrapped by LambdaFactory.rememberLambda with a fixed key and
                    // the composer; the wrapped lambda runs the default branch below, since 3
                    // matches no case.
                    ComposableBlock content = LambdaFactory.rememberLambda(964450572, new ReleaseInfoContent(release, 3), composer);
                    MusicBrainzComposables.entityItem(((MusicBrainzEntityType)MusicBrainzEntityType.ReleaseGroup), id, modifier, content, composer, 3462, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LayoutModifiers2 scope = (LayoutModifiers2)scopeArg;
                Composer2 composer = (Composer2)composerArg;
                int changed = (Integer)changedArg;
                scope.getClass();
                if(composer.shouldExecute(changed & 1, ((changed & 17) != 16 ? true : false))) {
                    // Entries without a label emit no text, and the label list is read from the
                    // release on each execution.
                    for(Object item: release.getLabelInfo()) {
                        MusicBrainzRelease.LabelInfo labelInfo = (MusicBrainzRelease.LabelInfo)item;
                        if(labelInfo.getLabel() != null) {
                            // The two branches use distinct group keys, and the empty branch still
                            // opens and closes a group, so every entry produces exactly one group
                            // whichever branch it takes.
                            composer.startGroup(-1152668858);
                            MusicBrainzRelease.LabelInfo.Label label = labelInfo.getLabel();
                            label.getClass();
                            String name = label.getName();
                            ListItemComposable.text(name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                            composer.endGroup(false);
                        }
                        else {
                            composer.startGroup(-1152595822);
                            composer.endGroup(false);
                        }
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                LayoutModifiers2 scope = (LayoutModifiers2)scopeArg;
                Composer2 composer = (Composer2)composerArg;
                int changed = (Integer)changedArg;
                scope.getClass();
                // When the caller left the bits in 6 unset, the composer is asked whether the
                // scope changed, and 4 is recorded if it did or 2 if not. For changed 0 and an
                // unchanged scope this gives 2, and since (2 & 19) != 18, true is passed.
                if((changed & 6) == 0) {
                    changed |= (composer.changed(scope) ? 4 : 2);
                }
                if(composer.shouldExecute(changed & 1, ((changed & 19) != 18 ? true : false))) {
                    // Only the bits in 14 of changed are forwarded to releaseItem, with 0x180
                    // added.
                    MusicBrainzComposables.releaseItem(scope, release, true, composer, changed & 14 | 0x180);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LayoutModifiers2 scope = (LayoutModifiers2)scopeArg;
                Composer2 composer = (Composer2)composerArg;
                int changed = (Integer)changedArg;
                scope.getClass();
                if(composer.shouldExecute(changed & 1, ((changed & 17) != 16 ? true : false))) {
                    MusicBrainzReleaseGroup releaseGroup = release.getReleaseGroup();
                    releaseGroup.getClass();
                    String title = releaseGroup.getTitle();
                    // The title uses font size 14 and the id below it uses size 8, both built
                    // through TextLayoutUtils.fontSize.
                    long titleSize = TextLayoutUtils.fontSize(14);
                    TextOption textOption = new TextOption(5);
                    Modifier2 modifier = Dimensions.EMPTY;
                    ListItemComposable.text(title, modifier, 0L, titleSize, null, null, 0L, textOption, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130548);
                    MusicBrainzReleaseGroup releaseGroupForId = release.getReleaseGroup();
                    releaseGroupForId.getClass();
                    String id = releaseGroupForId.getId();
                    ListItemComposable.text(id, null, 0L, TextLayoutUtils.fontSize(8), FontOption.ID_STYLE, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public final int kind;
    public final MusicBrainzRelease release;
}
