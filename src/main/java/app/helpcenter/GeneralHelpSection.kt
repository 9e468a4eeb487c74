package app.helpcenter

/** The general help section (the help center's list of steps and errors), as the section lists name it. */
val GeneralHelpSection: HelpCenterList
    get() = HelpCenterList.instance
