package app.guide

/** The reflection entry list, which the feel-better screen opens for its Reflection choice. */
typealias GuideFragmentStub = app.ui.callbacks.ReflectionListFragment

/** The kind of a guide question the user answered last (the emoji questions' type). */
typealias QuestionType = app.model.extra.OpType
