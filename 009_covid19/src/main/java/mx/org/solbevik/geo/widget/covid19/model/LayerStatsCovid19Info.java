/*
 * Mutable bean holding a project string and a topic string, both null until their setters run.
 */
package mx.org.solbevik.geo.widget.covid19.model;

public class LayerStatsCovid19Info
{
	private String project;
	private String topic;

	public String getProject()
	{
		return project;
	}

	public void setProject(String project)
	{
		this.project = project;
	}

	public String getTopic()
	{
		return topic;
	}

	public void setTopic(String topic)
	{
		this.topic = topic;
	}
}
