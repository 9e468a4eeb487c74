/*
 * Four StatementGroup constants; the key field is "Statement", while getKey returns the tool name,
 * e.g. "SlotMachine" for SLOT_MACHINE.
 */
package app.fade;

public final class ToolChoice extends StatementGroup {
    public static final ToolChoice PLANNER = new ToolChoice("Planner");
    public static final ToolChoice RATING = new ToolChoice("Rating");
    public static final ToolChoice ROUTINE = new ToolChoice("Routine");
    public static final ToolChoice SLOT_MACHINE = new ToolChoice("SlotMachine");

    public ToolChoice(String name) {
        super(name);
    }
}
