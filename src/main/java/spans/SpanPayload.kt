package spans

/** What a span pass over a text needs: [resolver], the font resolver of the paragraph. */
class SpanPayload(val resolver: Any?)
