package unnamed

/** An action of one argument (a listener or a participant record), as the participant controller passes it. */
typealias ih0 = Function1<Any?, Any?>

/** The page-refresh callback's type. */
typealias ig2 = Function1<Any?, Any?>
