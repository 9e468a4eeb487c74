package app.textstyle

/** The text settings of the habit card of ParamsLambda kind 2 (see app.card.HabitCardComponent); nothing builds it. */
class TextStyleConfig
