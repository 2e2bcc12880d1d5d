package unnamed

/** What a dialog hands on when it is done; [DialogShowListener]'s mode 1 takes one and does nothing on show. */
interface DialogCallback
