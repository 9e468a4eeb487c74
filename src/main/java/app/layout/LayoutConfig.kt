package app.layout

/** The layout settings of the habit card of ParamsLambda kind 2 (see app.card.HabitCardComponent); nothing builds it. */
class LayoutConfig
