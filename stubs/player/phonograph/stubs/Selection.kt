package player.phonograph.stubs

/**
 * A small SQL `WHERE` clause, evaluated on one row of [MediaStoreStub] (column name to value).
 *
 * Grammar: `expr := and (OR and)*`, `and := not (AND not)*`, `not := NOT not | '(' expr ')' | test`,
 * `test := column (op value | [NOT] LIKE value | [NOT] IN (value, ...) | IS [NOT] NULL)` with op one of
 * `= == != <> < <= > >=`, value a `?` (taken from [args] in order), a quoted string, a number or a column.
 * Columns may be qualified (`audio.title`). Anything else throws [IllegalArgumentException].
 */
internal class Selection(sql: String, private val args: List<String>) {

    private val tokens = tokenize(sql)
    private var position = 0
    private var argIndex = 0
    private val root: (Map<String, Any?>) -> Boolean = parseOr().also {
        require(position == tokens.size) { "unexpected '${tokens[position]}' in selection: $sql" }
    }

    fun matches(row: Map<String, Any?>): Boolean = root(row)

    private fun peek(): String? = tokens.getOrNull(position)
    private fun keyword(word: String): Boolean =
        (peek()?.equals(word, ignoreCase = true) == true).also { if (it) position++ }
    private fun expect(token: String) {
        require(keyword(token)) { "expected '$token' at '${peek()}'" }
    }

    private fun parseOr(): (Map<String, Any?>) -> Boolean {
        var left = parseAnd()
        while (keyword("OR")) {
            val a = left
            val b = parseAnd()
            left = { a(it) || b(it) }
        }
        return left
    }

    private fun parseAnd(): (Map<String, Any?>) -> Boolean {
        var left = parseNot()
        while (keyword("AND")) {
            val a = left
            val b = parseNot()
            left = { a(it) && b(it) }
        }
        return left
    }

    private fun parseNot(): (Map<String, Any?>) -> Boolean {
        if (keyword("NOT")) {
            val inner = parseNot()
            return { !inner(it) }
        }
        if (keyword("(")) {
            val inner = parseOr()
            expect(")")
            return inner
        }
        return parseTest()
    }

    private fun parseTest(): (Map<String, Any?>) -> Boolean {
        val left = parseValue()
        if (keyword("IS")) {
            val negate = keyword("NOT")
            expect("NULL")
            return { (left(it) == null) != negate }
        }
        val negate = keyword("NOT")
        if (keyword("LIKE")) {
            val pattern = parseValue()
            return { row -> like(left(row), pattern(row)) != negate }
        }
        if (keyword("IN")) {
            expect("(")
            val values = mutableListOf(parseValue())
            while (keyword(",")) values.add(parseValue())
            expect(")")
            return { row -> left(row).let { v -> v != null && values.any { compareCells(v, it(row)) == 0 } } != negate }
        }
        require(!negate) { "expected LIKE or IN after NOT" }
        val op = peek()
        require(op in OPERATORS) { "unsupported operator '$op'" }
        position++
        val right = parseValue()
        return { row ->
            val a = left(row)
            val b = right(row)
            if (a == null || b == null) false else {
                val c = compareCells(a, b)
                when (op) {
                    "=", "==" -> c == 0
                    "!=", "<>" -> c != 0
                    "<" -> c < 0
                    "<=" -> c <= 0
                    ">" -> c > 0
                    else -> c >= 0
                }
            }
        }
    }

    private fun parseValue(): (Map<String, Any?>) -> Any? {
        val token = peek() ?: throw IllegalArgumentException("selection ends early")
        position++
        return when {
            token == "?" -> {
                val value = args.getOrNull(argIndex++) ?: throw IllegalArgumentException("too few selection args");
                { value }
            }
            token.startsWith("'") -> {
                val value = token.substring(1, token.length - 1).replace("''", "'");
                { value }
            }
            token[0].isDigit() || (token[0] == '-' && token.length > 1) -> {
                val value: Any = token.toLongOrNull() ?: token.toDouble();
                { value }
            }
            token.equals("NULL", ignoreCase = true) -> { { null } }
            token[0].isLetter() || token[0] == '_' -> {
                val column = token.substringAfterLast('.').removeSurrounding("\"");
                { it[column] }
            }
            else -> throw IllegalArgumentException("unexpected '$token' in selection")
        }
    }

    private fun like(value: Any?, pattern: Any?): Boolean {
        if (value == null || pattern == null) return false
        val regex = buildString {
            for (c in pattern.toString()) when (c) {
                '%' -> append(".*")
                '_' -> append('.')
                else -> append(Regex.escape(c.toString()))
            }
        }
        return Regex(regex, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).matches(value.toString())
    }

    private companion object {
        val OPERATORS = setOf("=", "==", "!=", "<>", "<", "<=", ">", ">=")

        fun tokenize(sql: String): List<String> {
            val tokens = mutableListOf<String>()
            var i = 0
            while (i < sql.length) {
                val c = sql[i]
                when {
                    c.isWhitespace() -> i++
                    c == '\'' -> {
                        var j = i + 1
                        while (j < sql.length) {
                            if (sql[j] == '\'' && sql.getOrNull(j + 1) == '\'') j += 2
                            else if (sql[j] == '\'') break
                            else j++
                        }
                        require(j < sql.length) { "unclosed string in selection: $sql" }
                        tokens.add(sql.substring(i, j + 1))
                        i = j + 1
                    }
                    c in "<>!=" -> {
                        val two = sql.substring(i, minOf(i + 2, sql.length))
                        val op = if (two in OPERATORS) two else c.toString()
                        tokens.add(op)
                        i += op.length
                    }
                    c in "(),?" -> {
                        tokens.add(c.toString())
                        i++
                    }
                    else -> {
                        var j = i
                        while (j < sql.length && (sql[j].isLetterOrDigit() || sql[j] in "_.\"-")) j++
                        require(j > i) { "unexpected '$c' in selection: $sql" }
                        tokens.add(sql.substring(i, j))
                        i = j
                    }
                }
            }
            return tokens
        }
    }
}

/** SQLite-like order of two cells: null first, numbers by value, numbers before text, text by code points. */
internal fun compareCells(a: Any?, b: Any?): Int {
    if (a == null || b == null) return if (a == null && b == null) 0 else if (a == null) -1 else 1
    val x = (a as? Number) ?: (a as? String)?.toDoubleOrNull()
    val y = (b as? Number) ?: (b as? String)?.toDoubleOrNull()
    if (a is Number || b is Number) {
        if (x != null && y != null) return x.toDouble().compareTo(y.toDouble())
        return if (a is Number) -1 else 1
    }
    return a.toString().compareTo(b.toString())
}
