// Stand-in for the missing jc.lib: a control whose value is saved as text.
package jc.lib.session;

public interface IJcSaveNLoadable {
	String getSaveString();

	void loadSaveString(String pValue);
}
