package discover

/** A discover list item that opens a routine. */
interface RoutineItem {
    val routine: DiscoverRoutine
}

/** A routine of the discover list. */
interface DiscoverRoutine {
    val id: String
}

/** A discover list item that is an article (text or images). */
interface ArticleItem

/** An article of the discover list. */
interface DiscoverArticle {
    val title: String?
}

/** An article with text. */
interface TextArticle : ArticleItem {
    val article: DiscoverArticle
}

/** An article with images. */
interface ImageArticle : ArticleItem {
    val article: DiscoverArticle
}

/** A discover list item that is a quiz. */
interface QuizItem {
    val test: DiscoverQuiz
}

/** A quiz of the discover list: its id, name and page. */
interface DiscoverQuiz {
    val id: String
    val nameKey: String
    val quizUrl: String
}
